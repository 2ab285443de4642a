// Stands in for XmlBeans' XmlObject under its obfuscated name: the base of every bound XML value.
package org.apache.xmlbeans;

public interface bz
{
}
