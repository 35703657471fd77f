// Stand-in for the management framework's annotation of the same name, which is not to be had:
// the JDK's MXBean introspection copies its elements into the descriptor under these field names.
package oracle.as.jmx.framework.annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.management.DescriptorKey;

@Retention(RetentionPolicy.RUNTIME)
public @interface Description
{
  @DescriptorKey("descriptionResourceKey")
  String resourceKey();

  @DescriptorKey("descriptionResourceBundleBaseName")
  String resourceBundleBaseName();
}
