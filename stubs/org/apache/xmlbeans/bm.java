// Stands in for XmlBeans' XmlInteger under its obfuscated name: an integer value bound to an element.
package org.apache.xmlbeans;

import java.math.BigInteger;

public interface bm extends bz
{
    BigInteger getBigIntegerValue();

    void setBigIntegerValue(BigInteger value);
}
