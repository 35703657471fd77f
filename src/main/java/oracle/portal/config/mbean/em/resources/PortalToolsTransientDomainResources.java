/*
 * Supplies the English text for the Description keys used by the management interface, as a
 * ListResourceBundle loaded by its class name.
 */
package oracle.portal.config.mbean.em.resources;

import java.util.ListResourceBundle;

public class PortalToolsTransientDomainResources extends ListResourceBundle
{
  /**
   * Keys must match the annotations' resourceKey values exactly; a missing key leaves that
   * description unresolved.
   */
  protected static final Object[][] s_Contents = { 
          { "domain_interface_description", "The runtime MBean interface for PortalTools domains" }, 
          { "domain_name", "The name of the domain." }, 
          { "version_number", "The version of the PortalTools target." }, 
          { "domain_emtargettype", "The EM target type of the domain." }, 
          { "domain_eminstanceproperties", "The EM target instance properties of the domain." }, 
          { "domain_parent", "The name of the WebLogic Server Domain MBean." }, 
          { "domain_members", "The names of the MBeans for associated application deployments." }, 
          { "portalSchema", "Portal Schema" }, 
          { "domain_oraclehome", "Oracle Home" } };
        
  /**
   * Returns the shared static array itself, not a copy.
   */
  public Object[][] getContents()
  {
    return s_Contents;
  }
}
