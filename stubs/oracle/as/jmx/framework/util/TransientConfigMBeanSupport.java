// Stand-in for the management framework's base class of the same name, which is not to be had.
package oracle.as.jmx.framework.util;

public abstract class TransientConfigMBeanSupport
{
}
