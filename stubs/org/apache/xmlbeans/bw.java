// Stands in for XmlBeans' XmlNonNegativeInteger under its obfuscated name: an integer value that may not be negative.
package org.apache.xmlbeans;

public interface bw extends bm
{
}
