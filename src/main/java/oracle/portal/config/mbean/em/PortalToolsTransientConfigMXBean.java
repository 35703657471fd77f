/*
 * Declares the read-only attributes a transient management bean publishes: name, version, home
 * directory, target type, instance properties, parent and member object names. Each getter's
 * Description annotation names a key in the PortalToolsTransientDomainResources bundle, so every
 * resourceKey here must exist there. ImmutableInfo at type level marks this metadata as
 * unchanging. Every getter declares Exception, so callers must handle checked failures from
 * implementations.
 */
package oracle.portal.config.mbean.em;

import java.util.Map;

import javax.management.ObjectName;

import oracle.as.jmx.framework.annotations.Description;
import oracle.as.jmx.framework.annotations.ImmutableInfo;
import oracle.as.jmx.framework.annotations.Since;

@Description(resourceKey="domain_interface_description", resourceBundleBaseName="oracle.portal.config.mbean.em.resources.PortalToolsTransientDomainResources")
@ImmutableInfo("true")
@Since("11.1.1.0.0")
public abstract interface PortalToolsTransientConfigMXBean
{
  @Description(resourceKey="domain_name", resourceBundleBaseName="oracle.portal.config.mbean.em.resources.PortalToolsTransientDomainResources")
  public abstract String getName()
    throws Exception;

  @Description(resourceKey="version_number", resourceBundleBaseName="oracle.portal.config.mbean.em.resources.PortalToolsTransientDomainResources")
  public abstract String getVersion()
    throws Exception;

  @Description(resourceKey="domain_oraclehome", resourceBundleBaseName="oracle.portal.config.mbean.em.resources.PortalToolsTransientDomainResources")
  public abstract String getOracleHome()
    throws Exception;

  @Description(resourceKey="domain_emtargettype", resourceBundleBaseName="oracle.portal.config.mbean.em.resources.PortalToolsTransientDomainResources")
  public abstract String getEMTargetType()
    throws Exception;

  /**
   * Keys and values are plain strings; the implementation may return an empty map.
   */
  @Description(resourceKey="domain_eminstanceproperties", resourceBundleBaseName="oracle.portal.config.mbean.em.resources.PortalToolsTransientDomainResources")
  public abstract Map<String, String> getEMInstanceProperties()
    throws Exception;

  /**
   * May be null when no matching server entry is found.
   */
  @Description(resourceKey="domain_parent", resourceBundleBaseName="oracle.portal.config.mbean.em.resources.PortalToolsTransientDomainResources")
  public abstract ObjectName getParent()
    throws Exception;

  /**
   * The implementation returns null or an empty array when nothing matches, so callers must check
   * both.
   */
  @Description(resourceKey="domain_members", resourceBundleBaseName="oracle.portal.config.mbean.em.resources.PortalToolsTransientDomainResources")
  public abstract ObjectName[] getMembers()
    throws Exception;
}
