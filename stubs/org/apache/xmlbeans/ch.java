// Stands in for XmlBeans' XmlString under its obfuscated name: a string value bound to an element or attribute.
package org.apache.xmlbeans;

public interface ch extends bz
{
    String getStringValue();

    void setStringValue(String value);
}
