// Stands in for XmlBeans' SchemaType (obfuscated name): a type read from its plain resource; its instances are Proxies reading and writing a DOM in schema order.
package org.apache.xmlbeans;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.StringWriter;
import java.lang.reflect.Array;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.math.BigInteger;
import java.util.AbstractList;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.apache.xmlbeans.xml.stream.Attribute;
import org.apache.xmlbeans.xml.stream.AttributeIterator;
import org.apache.xmlbeans.xml.stream.CharacterData;
import org.apache.xmlbeans.xml.stream.StartElement;
import org.apache.xmlbeans.xml.stream.XMLEvent;
import org.apache.xmlbeans.xml.stream.XMLStreamException;
import org.apache.xmlbeans.xml.stream.t;
import org.w3c.dom.Attr;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public final class ad
{
    private static final Pattern METHOD = Pattern.compile("(x?get|x?set|sizeOf|insertNew|insert|addNew|add|remove)(\\w+?)(Array|List)?");

    final Class<?> type;
    final String namespace;
    final String element;
    private final Map<String, Prop> byName = new HashMap<>();
    private final Map<String, Prop> byNode = new HashMap<>();

    ad(ClassLoader loader, BufferedReader in) throws IOException, ReflectiveOperationException
    {
        Map<String, String> lines = new LinkedHashMap<>();
        for (String line; (line = in.readLine()) != null; )
        {
            int eq = line.indexOf('=');
            if (!line.startsWith("#") && eq > 0)
                lines.put(line.substring(0, eq).trim(), line.substring(eq + 1).trim());
        }
        type = Class.forName(lines.remove("interface"), false, loader);
        namespace = lines.remove("namespace");
        element = lines.remove("element");
        for (Map.Entry<String, String> e : lines.entrySet())
        {
            Prop p = new Prop(e.getKey(), e.getValue(), byName.size());
            byName.put(p.name, p);
            byNode.put(p.node, p);
        }
    }

    Object bind(Element root)
    {
        return Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, new Instance(root));
    }

    t validating(t in)
    {
        return (t) Proxy.newProxyInstance(t.class.getClassLoader(), new Class<?>[] {t.class}, new Validator(in));
    }

    private Prop element(String ns, String local)
    {
        Prop p = namespace.equals(ns) ? byNode.get(local) : null;
        return p == null || p.attribute ? null : p;
    }

    private final class Prop
    {
        final String name;
        final String node;
        final boolean attribute;
        final int order;
        final Class<?> value;
        final Class<?> x;

        Prop(String name, String node, int order) throws NoSuchMethodException
        {
            this.name = name;
            this.order = order;
            attribute = node.startsWith("@");
            this.node = attribute ? node.substring(1) : node;
            String suffix = attribute ? "" : "Array";
            Class<?>[] index = attribute ? new Class<?>[0] : new Class<?>[] {int.class};
            value = type.getMethod("get" + name + suffix, index).getReturnType();
            x = type.getMethod("xget" + name + suffix, index).getReturnType();
        }

        Object value(String text) throws ReflectiveOperationException
        {
            if (text == null || value == String.class)
                return text;
            if (value == BigInteger.class)
                return new BigInteger(text.trim());
            return value.getMethod("forString", String.class).invoke(null, text);
        }

        boolean valid(String text) throws ReflectiveOperationException
        {
            try
            {
                Object v = value(text);
                return v != null && !(x == bw.class && ((BigInteger) v).signum() < 0);
            }
            catch (NumberFormatException e)
            {
                return false;
            }
        }
    }

    private static Object call(Object target, Method m, Object[] args) throws Throwable
    {
        try
        {
            return m.invoke(target, args);
        }
        catch (InvocationTargetException e)
        {
            throw e.getCause();
        }
    }

    private final class Instance implements InvocationHandler
    {
        private final Element root;

        Instance(Element root)
        {
            this.root = root;
        }

        @Override
        public Object invoke(Object proxy, Method m, Object[] a) throws Throwable
        {
            String name = m.getName();
            if (m.getDeclaringClass() == Object.class)
                return name.equals("equals") ? proxy == a[0] : name.equals("hashCode") ? System.identityHashCode(proxy) : xml();
            Matcher mm = METHOD.matcher(name);
            Prop p = mm.matches() ? byName.get(mm.group(2)) : null;
            if (p == null)
                throw new UnsupportedOperationException(name);
            String op = mm.group(1);
            boolean x = op.startsWith("x");
            if (p.attribute)
            {
                if (op.endsWith("set"))
                    root.setAttributeNS(null, p.node, text(x, a[0]));
                Attr at = root.getAttributeNodeNS(null, p.node);
                return op.endsWith("set") || at == null ? null : x ? xobj(p, at) : p.value(at.getValue());
            }
            int n = a == null ? 0 : a.length;
            switch (x ? op.substring(1) : op)
            {
                case "sizeOf":
                    return elements(p).size();
                case "get":
                    if (n == 1)
                        return read(p, x, elements(p).get((Integer) a[0]));
                    if (mm.group(3).equals("List"))
                        return list(p, x);
                    List<Element> els = elements(p);
                    Object array = Array.newInstance(x ? p.x : p.value, els.size());
                    for (int i = 0; i < els.size(); i++)
                        Array.set(array, i, read(p, x, els.get(i)));
                    return array;
                case "set":
                    if (n == 2)
                        elements(p).get((Integer) a[0]).setTextContent(text(x, a[1]));
                    else
                        setAll(p, x, (Object[]) a[0]);
                    return null;
                case "insert":
                    insert(p, (Integer) a[0], text(false, a[1]));
                    return null;
                case "add":
                    insert(p, elements(p).size(), text(false, a[0]));
                    return null;
                case "insertNew":
                    return xobj(p, insert(p, (Integer) a[0], null));
                case "addNew":
                    return xobj(p, insert(p, elements(p).size(), null));
                default:
                    root.removeChild(elements(p).get((Integer) a[0]));
                    return null;
            }
        }

        private List<Element> elements(Prop p)
        {
            List<Element> els = new ArrayList<>();
            for (Node n = root.getFirstChild(); n != null; n = n.getNextSibling())
                if (n instanceof Element && element(n.getNamespaceURI(), n.getLocalName()) == p)
                    els.add((Element) n);
            return els;
        }

        // Before element i of p, or else after the last p and before the first element that the schema puts after p.
        private Element insert(Prop p, int i, String text)
        {
            List<Element> els = elements(p);
            ListIterator<Element> at = els.listIterator(i);
            Node next = at.hasNext() ? at.next() : later(p, els);
            String prefix = root.lookupPrefix(namespace);
            Element e = root.getOwnerDocument().createElementNS(namespace, prefix == null ? p.node : prefix + ":" + p.node);
            e.setTextContent(text);
            root.insertBefore(e, next);
            return e;
        }

        private Node later(Prop p, List<Element> els)
        {
            Node n = els.isEmpty() ? root.getFirstChild() : els.get(els.size() - 1).getNextSibling();
            for (Prop q; n != null; n = n.getNextSibling())
                if (n instanceof Element && (q = element(n.getNamespaceURI(), n.getLocalName())) != null && q.order > p.order)
                    return n;
            return null;
        }

        private void setAll(Prop p, boolean x, Object[] values)
        {
            List<Element> els = elements(p);
            for (int i = 0; i < values.length; i++)
                if (i < els.size())
                    els.get(i).setTextContent(text(x, values[i]));
                else
                    insert(p, i, text(x, values[i]));
            for (int i = els.size() - 1; i >= values.length; i--)
                root.removeChild(els.get(i));
        }

        private List<Object> list(Prop p, boolean x)
        {
            return new AbstractList<Object>()
            {
                @Override
                public Object get(int i)
                {
                    return read(p, x, elements(p).get(i));
                }

                @Override
                public int size()
                {
                    return elements(p).size();
                }

                @Override
                public Object set(int i, Object v)
                {
                    Element e = elements(p).get(i);
                    Object old = read(p, x, e);
                    e.setTextContent(text(x, v));
                    return old;
                }

                @Override
                public void add(int i, Object v)
                {
                    insert(p, i, text(x, v));
                }

                @Override
                public Object remove(int i)
                {
                    Element e = elements(p).get(i);
                    Object old = read(p, x, e);
                    root.removeChild(e);
                    return old;
                }
            };
        }

        private String xml() throws Exception
        {
            StringWriter out = new StringWriter();
            Transformer tr = TransformerFactory.newInstance().newTransformer();
            tr.setOutputProperty(OutputKeys.OMIT_XML_DECLARATION, "yes");
            tr.transform(new DOMSource(root), new StreamResult(out));
            return out.toString();
        }
    }

    private static Object read(Prop p, boolean x, Element e)
    {
        try
        {
            return x ? xobj(p, e) : p.value(e.getTextContent());
        }
        catch (ReflectiveOperationException ex)
        {
            throw new IllegalStateException(ex);
        }
    }

    private static String text(boolean x, Object v)
    {
        if (x && v instanceof bm)
            return String.valueOf(((bm) v).getBigIntegerValue());
        return x ? ((ch) v).getStringValue() : v == null ? null : v.toString();
    }

    private static Object xobj(Prop p, Node node)
    {
        return Proxy.newProxyInstance(p.x.getClassLoader(), new Class<?>[] {p.x}, (proxy, m, a) -> {
            switch (m.getName())
            {
                case "equals":
                    return proxy == a[0];
                case "hashCode":
                    return System.identityHashCode(proxy);
                case "getBigIntegerValue":
                    return new BigInteger(node.getTextContent().trim());
                case "getStringValue":
                case "toString":
                    return node.getTextContent();
                default:
                    node.setTextContent(a[0] == null ? null : a[0].toString());
                    return null;
            }
        });
    }

    private final class Validator implements InvocationHandler
    {
        private final t in;
        private final StringBuilder text = new StringBuilder();
        private int depth;
        private Prop prop;

        Validator(t in)
        {
            this.in = in;
        }

        @Override
        public Object invoke(Object proxy, Method m, Object[] a) throws Throwable
        {
            Object r = call(in, m, a);
            if (m.getName().equals("next") && r != null)
                check((XMLEvent) r);
            return r;
        }

        private void check(XMLEvent e) throws Exception
        {
            if (e.getType() == XMLEvent.START_ELEMENT && ++depth == 1)
            {
                for (AttributeIterator i = ((StartElement) e).getAttributes(); i.hasNext(); )
                {
                    Attribute at = i.next();
                    Prop p = byNode.get(at.getName().getLocalName());
                    if (p == null || !p.attribute || !p.valid(at.getValue()))
                        throw new XMLStreamException("invalid attribute " + at.getName().getQualifiedName() + "=\"" + at.getValue() + "\"");
                }
            }
            else if (e.getType() == XMLEvent.START_ELEMENT)
            {
                prop = depth == 2 ? element(e.getName().getNamespaceUri(), e.getName().getLocalName()) : null;
                if (prop == null)
                    throw new XMLStreamException("unexpected element " + e.getName().getQualifiedName());
                text.setLength(0);
            }
            else if (e instanceof CharacterData && depth == 2)
                text.append(((CharacterData) e).getContent());
            else if (e.getType() == XMLEvent.END_ELEMENT && depth-- == 2 && !prop.valid(text.toString()))
                throw new XMLStreamException("invalid " + prop.node + ": " + text);
        }
    }
}
