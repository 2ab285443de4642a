// Stands in for XmlBeans' XMLInputStream under its obfuscated name; of() makes one from any XMLInputStream.
package org.apache.xmlbeans.xml.stream;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Proxy;

public interface t extends XMLInputStream
{
    static t of(XMLInputStream in)
    {
        return (t) Proxy.newProxyInstance(t.class.getClassLoader(), new Class<?>[] {t.class}, (p, m, a) -> {
            try
            {
                return m.invoke(in, a);
            }
            catch (InvocationTargetException e)
            {
                throw e.getCause();
            }
        });
    }
}
