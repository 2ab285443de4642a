// Stands in for XmlBeans' XmlBeans class (obfuscated name): type systems by class loader, and the loader that creates instances and hands parsing on to XmlObject.Factory.
package org.apache.xmlbeans;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.StringReader;
import java.net.URL;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.stream.XMLStreamReader;

import org.apache.xmlbeans.xml.stream.XMLStreamException;
import org.apache.xmlbeans.xml.stream.t;
import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

public final class am
{
    private static final Loader LOADER = new Loader();

    private am()
    {
    }

    public static TypeSystem a(ClassLoader loader, String name)
    {
        return new TypeSystem(loader, name.replace('.', '/'));
    }

    public static Loader e()
    {
        return LOADER;
    }

    public static final class TypeSystem
    {
        private final ClassLoader loader;
        private final String dir;

        TypeSystem(ClassLoader loader, String dir)
        {
            this.loader = loader;
            this.dir = dir;
        }

        public ad e(String handle)
        {
            String path = dir + "/" + handle + ".properties";
            InputStream in = loader.getResourceAsStream(path);
            if (in == null)
                throw new IllegalStateException("missing type " + path);
            try (BufferedReader r = new BufferedReader(new InputStreamReader(in, "UTF-8")))
            {
                return new ad(loader, r);
            }
            catch (IOException | ReflectiveOperationException e)
            {
                throw new IllegalStateException(path, e);
            }
        }
    }

    public static final class Loader
    {
        public Object a(ad type, XmlOptions options)
        {
            Document d = builder().newDocument();
            d.appendChild(d.createElementNS(type.namespace, type.element));
            return type.bind(d.getDocumentElement());
        }

        public Object a(String xml, ad type, XmlOptions options) throws XmlException
        {
            return bind(XmlObject.Factory.parse(xml, options), type);
        }

        public Object a(File file, ad type, XmlOptions options) throws XmlException, IOException
        {
            return bind(XmlObject.Factory.parse(file, options), type);
        }

        public Object a(URL url, ad type, XmlOptions options) throws XmlException, IOException
        {
            return bind(XmlObject.Factory.parse(url, options), type);
        }

        public Object a(InputStream in, ad type, XmlOptions options) throws XmlException, IOException
        {
            return bind(XmlObject.Factory.parse(in, options), type);
        }

        public Object a(Reader in, ad type, XmlOptions options) throws XmlException, IOException
        {
            return bind(XmlObject.Factory.parse(in, options), type);
        }

        public Object a(XMLStreamReader in, ad type, XmlOptions options) throws XmlException
        {
            return bind(XmlObject.Factory.parse(in, options), type);
        }

        public Object a(Node node, ad type, XmlOptions options) throws XmlException
        {
            return bind(XmlObject.Factory.parse(node, options), type);
        }

        public Object a(t in, ad type, XmlOptions options) throws XmlException, XMLStreamException
        {
            return bind(XmlObject.Factory.parse(in, options), type);
        }

        // Fails on the first event that the type does not allow, as it is read.
        public t b(t in, ad type, XmlOptions options)
        {
            return type.validating(in);
        }

        private static Object bind(XmlObject parsed, ad type) throws XmlException
        {
            try
            {
                return type.bind(builder().parse(new InputSource(new StringReader(parsed.xmlText()))).getDocumentElement());
            }
            catch (SAXException | IOException e)
            {
                throw new XmlException(e.getMessage(), e);
            }
        }

        private static DocumentBuilder builder()
        {
            DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
            f.setNamespaceAware(true);
            try
            {
                return f.newDocumentBuilder();
            }
            catch (ParserConfigurationException e)
            {
                throw new IllegalStateException(e);
            }
        }
    }
}
