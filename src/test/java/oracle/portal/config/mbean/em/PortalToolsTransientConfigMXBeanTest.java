/*
 * Tests PortalToolsTransientConfigMXBeanImpl by registering it in the MBean server from
 * PortableMBeanFactory and reading it back through getAttribute and getMBeanInfo, as a management
 * client would. Before each test it saves the system properties the tests change and registers the
 * bean. After each test it unregisters every name in registered and puts the properties back.
 * Tests register placeholder MBeans in domain "d" as Server and AppDeployment entries, which drive
 * what the bean reports as Parent and Members.
 */
package oracle.portal.config.mbean.em;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.ResourceBundle;
import java.util.Set;

import javax.management.Descriptor;
import javax.management.MBeanAttributeInfo;
import javax.management.MBeanInfo;
import javax.management.MBeanServer;
import javax.management.ObjectName;
import javax.management.openmbean.TabularData;

import appserver.AppServer;
import oracle.as.jmx.framework.PortableMBeanFactory;
import oracle.portal.config.mbean.em.resources.PortalToolsTransientDomainResources;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class PortalToolsTransientConfigMXBeanTest
{
  /**
   * The tests overwrite or clear these properties, so each is saved and restored to keep the
   * change from leaking into later tests in the same JVM.
   */
  private static final String[] PROPERTIES = { "weblogic.Name", "wc.oracle.home" };
  private final MBeanServer mbeanServer = new PortableMBeanFactory().getMBeanServer();
  /**
   * Holds bean and every placeholder a test adds; a name left registered would make the next
   * registration under it fail.
   */
  private final List<ObjectName> registered = new ArrayList<>();
  /**
   * saved[i] holds the value of PROPERTIES[i]; null means the property was unset.
   */
  private final String[] saved = new String[PROPERTIES.length];
  private ObjectName bean;

  @Before
  public void registerMXBean() throws Exception
  {
    for (int i = 0; i < PROPERTIES.length; i++)
    {
      saved[i] = System.getProperty(PROPERTIES[i]);
    }
    bean = new ObjectName("test:type=PortalToolsTransientConfig");
    mbeanServer.registerMBean(new PortalToolsTransientConfigMXBeanImpl(), bean);
    registered.add(bean);
  }

  @After
  public void restore() throws Exception
  {
    for (ObjectName name : registered)
    {
      mbeanServer.unregisterMBean(name);
    }
    for (int i = 0; i < PROPERTIES.length; i++)
    {
      // setProperty rejects a null value, so a property that was unset is cleared instead.
      if (saved[i] == null) System.clearProperty(PROPERTIES[i]);
      else System.setProperty(PROPERTIES[i], saved[i]);
    }
  }

  /**
   * The placeholder has no attributes; only its ObjectName matters to the bean's lookups.
   */
  private ObjectName register(String name) throws Exception
  {
    ObjectName objectName = new ObjectName(name);
    mbeanServer.registerMBean(new AppServer.Placeholder(), objectName);
    registered.add(objectName);
    return objectName;
  }

  private Object get(String attribute) throws Exception
  {
    return mbeanServer.getAttribute(bean, attribute);
  }

  @Test
  public void identity() throws Exception
  {
    System.setProperty("weblogic.Name", "AdminServer");
    System.setProperty("wc.oracle.home", "/tmp/home");
    assertEquals("Portlet Producer", get("Name"));
    assertEquals("11.1.1.0.0", get("Version"));
    assertEquals("oracle_portaltools", get("EMTargetType"));
    assertEquals("/tmp/home", get("OracleHome"));
    // The table is keyed by one column; the row for "ServerNames" carries the weblogic.Name value
    // in its "value" item.
    TabularData properties = (TabularData)get("EMInstanceProperties");
    assertEquals(1, properties.size());
    assertEquals("AdminServer", properties.get(new Object[] { "ServerNames" }).get("value"));

    // With weblogic.Name unset, the table is empty rather than holding a row with a null value.
    System.clearProperty("weblogic.Name");
    assertTrue(((TabularData)get("EMInstanceProperties")).isEmpty());
  }

  @Test
  public void parentIsTheServerNamedByWeblogicName() throws Exception
  {
    // "Other" is registered first, so the match must come from the Name key and not from taking
    // any Server.
    register("d:Type=Server,Name=Other");
    ObjectName admin = register("d:Type=Server,Name=AdminServer");
    System.setProperty("weblogic.Name", "AdminServer");
    assertEquals(admin, get("Parent"));

    // When no Server has that Name, Parent is null.
    System.setProperty("weblogic.Name", "Missing");
    assertNull(get("Parent"));
  }

  @Test
  public void membersAreTheMarkedDeploymentsEachOnce() throws Exception
  {
    // With no deployment registered, Members is null; with only an unrelated one, it is an empty
    // array.
    assertNull(get("Members"));
    register("d:Type=AppDeployment,Name=unrelated");
    assertArrayEquals(new ObjectName[0], (ObjectName[])get("Members"));

    Set<ObjectName> expected = new HashSet<>();
    for (String name : new String[] { "wsrp-tools", "wsrp-jpdk", "portalTools-tools", "jpdk-samples", "a-service-producer" })
    {
      expected.add(register("d:Type=AppDeployment,Name=" + name));
    }
    ObjectName[] members = (ObjectName[])get("Members");
    // Comparing the array length to the set size catches a deployment returned twice.
    assertEquals(expected.size(), members.length);
    assertEquals(expected, new HashSet<>(List.of(members)));
  }

  @Test
  public void interfaceAndEveryAttributeHaveADescription() throws Exception
  {
    MBeanInfo info = mbeanServer.getMBeanInfo(bean);
    assertDescribed(info.getDescriptor());
    // These are the seven attributes read above: Name, Version, EMTargetType, OracleHome,
    // EMInstanceProperties, Parent and Members.
    assertEquals(7, info.getAttributes().length);
    for (MBeanAttributeInfo attribute : info.getAttributes())
    {
      assertDescribed(attribute.getDescriptor());
    }
  }

  /**
   * The descriptor fields carry the Description annotation's DescriptorKey names. getBundle or
   * getString throws MissingResourceException when the bundle or key is absent, which also fails
   * the test.
   */
  private static void assertDescribed(Descriptor descriptor)
  {
    String baseName = (String)descriptor.getFieldValue("descriptionResourceBundleBaseName");
    assertEquals(PortalToolsTransientDomainResources.class.getName(), baseName);
    String key = (String)descriptor.getFieldValue("descriptionResourceKey");
    assertTrue(key, !ResourceBundle.getBundle(baseName).getString(key).isEmpty());
  }
}
