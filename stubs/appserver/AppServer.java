// Stand-in for the application server that loads this library: it registers a placeholder MBean
// for each ObjectName given, registers PortalToolsTransientConfigMXBeanImpl as an MXBean, then
// reads it back through the MBean server as a management console would.
package appserver;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.ResourceBundle;

import javax.management.Descriptor;
import javax.management.MBeanAttributeInfo;
import javax.management.MBeanInfo;
import javax.management.MBeanServer;
import javax.management.ObjectName;
import javax.management.openmbean.CompositeData;
import javax.management.openmbean.TabularData;

import oracle.as.jmx.framework.PortableMBeanFactory;
import oracle.portal.config.mbean.em.PortalToolsTransientConfigMXBeanImpl;

public class AppServer
{
  public interface PlaceholderMBean
  {
  }

  public static class Placeholder implements PlaceholderMBean
  {
  }

  public static void main(String[] args) throws Exception
  {
    MBeanServer mbeanServer = new PortableMBeanFactory().getMBeanServer();
    for (String arg : args)
    {
      mbeanServer.registerMBean(new Placeholder(), new ObjectName(arg));
    }
    ObjectName name = new ObjectName("oracle.portal.config.mbean.em:type=PortalToolsTransientConfig");
    mbeanServer.registerMBean(new PortalToolsTransientConfigMXBeanImpl(), name);

    MBeanInfo info = mbeanServer.getMBeanInfo(name);
    System.out.println("Interface: " + describe(info.getDescriptor()));
    for (MBeanAttributeInfo attribute : info.getAttributes())
    {
      Object value = show(mbeanServer.getAttribute(name, attribute.getName()));
      System.out.println(attribute.getName() + " = " + value + "  -- " + describe(attribute.getDescriptor()));
    }
  }

  private static Object show(Object value)
  {
    if (value instanceof ObjectName[])
    {
      return Arrays.toString((ObjectName[])value);
    }
    if (value instanceof TabularData)
    {
      List<String> entries = new ArrayList<>();
      for (Object row : ((TabularData)value).values())
      {
        entries.add(((CompositeData)row).get("key") + "=" + ((CompositeData)row).get("value"));
      }
      return entries;
    }
    return value;
  }

  private static String describe(Descriptor descriptor)
  {
    String baseName = (String)descriptor.getFieldValue("descriptionResourceBundleBaseName");
    String key = (String)descriptor.getFieldValue("descriptionResourceKey");
    return ResourceBundle.getBundle(baseName).getString(key);
  }
}
