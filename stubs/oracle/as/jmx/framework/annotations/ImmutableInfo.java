// Stand-in for the management framework's annotation of the same name, which is not to be had.
package oracle.as.jmx.framework.annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.management.DescriptorKey;

@Retention(RetentionPolicy.RUNTIME)
public @interface ImmutableInfo
{
  @DescriptorKey("immutableInfo")
  String value();
}
