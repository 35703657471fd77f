/*
 * Implements the interface on TransientConfigMBeanSupport, returning fixed strings for name,
 * version and target type and reading the rest from system properties or the MBean server.
 * getParent and getMembers each get a server from PortableMBeanFactory, query ObjectNames by their
 * Type key, then filter by the Name key. No mutable state is shared between getters, so they can
 * be called in any order.
 */
package oracle.portal.config.mbean.em;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.management.MBeanServer;
import javax.management.ObjectName;

import oracle.as.jmx.framework.PortableMBeanFactory;
import oracle.as.jmx.framework.util.TransientConfigMBeanSupport;

public class PortalToolsTransientConfigMXBeanImpl extends TransientConfigMBeanSupport
  implements PortalToolsTransientConfigMXBean
{
  private static String MBEANS_RESOURCE_BUNDLE_NAME = "oracle.portal.config.mbean.em.resources.PortalToolsTransientDomainResources";
  private static Logger s_Logger = Logger.getLogger("oracle.portal.config.mbean.em.PortalToolsTransientConfigMXBeanImpl");

  /**
   * Loads the bundle for the given locale; ResourceBundle.getBundle throws
   * MissingResourceException if it cannot be found.
   */
  private static ResourceBundle getResourceBundle(Locale locale)
  {
    return ResourceBundle.getBundle(MBEANS_RESOURCE_BUNDLE_NAME, locale);
  }

  public String getName() throws Exception
  {
    return "Portlet Producer";
  }

  public String getVersion() throws Exception {
    return "11.1.1.0.0";
  }

  public String getEMTargetType() throws Exception {
    return "oracle_portaltools";
  }

  public Map<String, String> getEMInstanceProperties() throws Exception
  {
    // Never returns null: if weblogic.Name is unset the map is simply empty.
    Map<String, String> properties = new HashMap<>(4);
    String serverName = System.getProperty("weblogic.Name");
    if (serverName != null)
    {
      properties.put("ServerNames", serverName);
    }
    return properties;
  }

  public ObjectName getParent() throws Exception {
    ObjectName parent = null;

    MBeanServer mbeanServer = new PortableMBeanFactory().getMBeanServer();

    // Matches names in any domain whose Type key is exactly Server, with any other keys; key
    // matching is case-sensitive.
    ObjectName pattern = new ObjectName("*:Type=Server,*");
    Set s = mbeanServer.queryNames(pattern, null);
    // An empty query only logs a warning; parent stays null and is logged again below.
    if ((s == null) || (s.size() == 0)) {
      s_Logger.log(Level.WARNING, "Could not find any Server MBean");
    }
    else {
      Iterator iter = s.iterator();
      while (iter.hasNext()) {
        ObjectName obj = (ObjectName)iter.next();
        String name = obj.getKeyProperty("Name");
        // The first Name equal to the weblogic.Name property wins; if that property is unset,
        // equals(null) is false, so nothing matches.
        if ((name != null) && (name.equals(System.getProperty("weblogic.Name")))) {
          parent = obj;
          break;
        }
      }

    }

    if (parent == null) {
      s_Logger.log(Level.SEVERE, "Parent Server MBean is not found");
    }

    return parent;
  }

  public ObjectName[] getMembers() throws Exception
  {
    // Stays null, not an empty array, when the query returns nothing.
    ObjectName[] AppMemberMBeans = null;

    MBeanServer mbeanServer = new PortableMBeanFactory().getMBeanServer();

    ObjectName pattern = new ObjectName("*:Type=AppDeployment,*");
    Set s = mbeanServer.queryNames(pattern, null);
    if ((s == null) || (s.size() == 0)) {
      s_Logger.log(Level.WARNING, "Could not find any WLS AppDeployment MBean");
    }
    else {
      List l = new ArrayList(1);
      Iterator iter = s.iterator();
      while (iter.hasNext()) {
        ObjectName obj = (ObjectName)iter.next();
        String name = obj.getKeyProperty("Name");

        // Case-sensitive substring tests, so "myjpdkApp" is added but "WSRP" is not; the else-if
        // chain adds each name at most once.
        if (name.indexOf("wsrp") >= 0) {
          l.add(obj);
        }
        else if (name.indexOf("portalTools") >= 0) {
          l.add(obj);
        }
        else if (name.indexOf("jpdk") >= 0) {
          l.add(obj);
        }
        else if (name.indexOf("service-producer") >= 0) {
          l.add(obj);
        }

      }

      // Yields an empty array when names exist but none match.
      AppMemberMBeans = (ObjectName[])l.toArray(new ObjectName[0]);
    }
    return AppMemberMBeans;
  }

  public String getOracleHome()
    throws Exception
  {
    // Returns null when wc.oracle.home is not set.
    return System.getProperty("wc.oracle.home");
  }
}
