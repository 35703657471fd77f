// Stand-in for the management framework's factory of the same name, which is not to be had:
// it hands out the JVM's platform MBean server.
package oracle.as.jmx.framework;

import java.lang.management.ManagementFactory;

import javax.management.MBeanServer;

public class PortableMBeanFactory
{
  public MBeanServer getMBeanServer()
  {
    return ManagementFactory.getPlatformMBeanServer();
  }
}
