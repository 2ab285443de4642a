/*
 * Gives Java code a typed view over one XML complex type: a long run of repeated members named
 * FlagN, TextN, CountN, NumberN and Cf, plus one single-valued ObjectType member. Each repeated
 * member exposes the same set of operations over its own sequence: read as a list, an array or one
 * index; count; replace the whole sequence or one index; insert; append; create in place; remove.
 * Every member can be read or written as plain Java values (enum constants, String, BigInteger)
 * or, through the x-prefixed forms, as XmlBeans typed objects. The nested Factory is the way to
 * obtain instances, either empty or parsed from XML, and every Factory call passes TYPE so each
 * result is read as this one schema type.
 */
package quaviTo;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.math.BigInteger;
import java.net.URL;
import java.util.List;

import javax.xml.stream.XMLStreamReader;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.XmlBeans;
import org.apache.xmlbeans.XmlException;
import org.apache.xmlbeans.XmlInteger;
import org.apache.xmlbeans.XmlNonNegativeInteger;
import org.apache.xmlbeans.XmlObject;
import org.apache.xmlbeans.XmlOptions;
import org.apache.xmlbeans.XmlString;
import org.apache.xmlbeans.xml.stream.XMLInputStream;
import org.apache.xmlbeans.xml.stream.XMLStreamException;
import org.w3c.dom.Node;

/**
 * An XML ctClientData(@urn:schemas-microsoft-com:office:excel).
 *
 * This is a complex type.
 */
public interface CtClientData extends XmlObject
{
    /**
     * Looked up once, when the interface is first initialised, through this interface's own class
     * loader, so the resource is found next to this type. If the lookup fails or returns something
     * that is not a SchemaType, the cast fails and every use of CtClientData fails with it. Every Factory
     * method below passes TYPE, so they all build and parse this one type.
     */
    SchemaType TYPE = (SchemaType) XmlBeans.typeSystemForClassLoader(CtClientData.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.sE130CAA0A01A7CDE5A2B4FEB8B311707")
            .resolveHandle("ctclientdata433btype");

    /**
     * Returns every Flag1 value in document order as STTrueFalseBlank.Enum constants. The other
     * Flag1 readers give the same values as an array or at a single index, so pick whichever shape
     * the caller needs; they differ only in packaging.
     */
    List<STTrueFalseBlank.Enum> getFlag1List();

    /**
     * Array form of the Flag1 values. Its length equals sizeOfFlag1Array() at the time of the
     * call, so with no Flag1 entries it has length 0.
     */
    STTrueFalseBlank.Enum[] getFlag1Array();

    /**
     * Reads one Flag1 entry. i counts Flag1 entries only, from 0 to sizeOfFlag1Array() - 1,
     * however many entries of other members come before them. With entries [a, b, c], index 2
     * gives c.
     */
    STTrueFalseBlank.Enum getFlag1Array(int i);

    /**
     * The x-readers return STTrueFalseBlank objects instead of enum constants. That gives the
     * caller the XML value object itself, for example to validate it or read its text, rather than
     * only the Java constant it maps to.
     */
    List<STTrueFalseBlank> xgetFlag1List();

    STTrueFalseBlank[] xgetFlag1Array();

    /**
     * Typed object for the Flag1 entry at i. It uses the same 0..size-1 range as
     * getFlag1Array(int).
     */
    STTrueFalseBlank xgetFlag1Array(int i);

    /**
     * Current number of Flag1 entries. It is the bound for every index argument in this group:
     * reads, single-index sets and removes need 0 <= i < size. It changes only through the insert,
     * add, remove and whole-array set calls.
     */
    int sizeOfFlag1Array();

    /**
     * Replaces the whole Flag1 sequence. Afterwards sizeOfFlag1Array() equals values.length, so
     * passing a two-element array to a member that holds five entries leaves exactly two.
     */
    void setFlag1Array(STTrueFalseBlank.Enum[] values);

    /**
     * Overwrites the value at i and leaves the count and every other entry as they were. It does
     * not create an entry, so i must already exist; use insertFlag1 or addFlag1 to grow the
     * sequence.
     */
    void setFlag1Array(int i, STTrueFalseBlank.Enum value);

    /**
     * Same whole-sequence replacement as setFlag1Array, but each new value is taken from an
     * STTrueFalseBlank object rather than an enum constant.
     */
    void xsetFlag1Array(STTrueFalseBlank[] values);

    /**
     * Single-index counterpart of xsetFlag1Array: i must already exist, and the count stays the
     * same.
     */
    void xsetFlag1Array(int i, STTrueFalseBlank value);

    /**
     * Inserts a new entry with its value in one call. With entries [a, b, c], insertFlag1(1, v)
     * gives [a, v, b, c] and the count goes from 3 to 4. Indices that callers held for b and c are
     * now off by one.
     */
    void insertFlag1(int i, STTrueFalseBlank.Enum value);

    /**
     * Appends after the last Flag1 entry, so after the call the new value is read back at index
     * sizeOfFlag1Array() - 1. With two entries beforehand, it lands at index 2.
     */
    void addFlag1(STTrueFalseBlank.Enum value);

    /**
     * Like insertFlag1 but creates the entry without a value and returns it, so the caller fills
     * it through the returned object. The entry counts toward sizeOfFlag1Array() as soon as this
     * returns, before any value is given.
     */
    STTrueFalseBlank insertNewFlag1(int i);

    /**
     * Appending counterpart of insertNewFlag1. The returned object is the new last entry, at index
     * sizeOfFlag1Array() - 1.
     */
    STTrueFalseBlank addNewFlag1();

    /**
     * Deletes the Flag1 entry at i, and later entries move down by one. Removing index 0 from [a,
     * b, c] leaves [b, c]. A loop that removes by ascending index therefore skips entries; walk
     * from sizeOfFlag1Array() - 1 down to 0 instead.
     */
    void removeFlag1(int i);

    /**
     * Flag2 offers the Flag1 operations over its own sequence. Its indices and count are separate
     * from Flag1's, so adding or removing a Flag1 entry does not shift any Flag2 index. The same
     * holds between any two members in this type.
     */
    List<STTrueFalseBlank.Enum> getFlag2List();

    STTrueFalseBlank.Enum[] getFlag2Array();

    STTrueFalseBlank.Enum getFlag2Array(int i);

    List<STTrueFalseBlank> xgetFlag2List();

    STTrueFalseBlank[] xgetFlag2Array();

    STTrueFalseBlank xgetFlag2Array(int i);

    int sizeOfFlag2Array();

    void setFlag2Array(STTrueFalseBlank.Enum[] values);

    void setFlag2Array(int i, STTrueFalseBlank.Enum value);

    void xsetFlag2Array(STTrueFalseBlank[] values);

    void xsetFlag2Array(int i, STTrueFalseBlank value);

    void insertFlag2(int i, STTrueFalseBlank.Enum value);

    void addFlag2(STTrueFalseBlank.Enum value);

    STTrueFalseBlank insertNewFlag2(int i);

    STTrueFalseBlank addNewFlag2();

    /**
     * removeFlag2 only touches Flag2 entries. With Flag1 = [a] and Flag2 = [x, y], removeFlag2(0)
     * leaves Flag2 = [y] and Flag1 unchanged.
     */
    void removeFlag2(int i);

    /**
     * Text1 follows the Flag1 pattern, but its plain values are String and its x-forms use XmlString.
     * Every TextN group below has the same shape.
     */
    List<String> getText1List();

    String[] getText1Array();

    /**
     * Reads one Text1 entry as a Java String. The index range is 0 to sizeOfText1Array() - 1,
     * counted over Text1 entries alone.
     */
    String getText1Array(int i);

    List<XmlString> xgetText1List();

    /**
     * XmlString form of the Text1 values, for callers that need the XML value object rather than
     * the plain string.
     */
    XmlString[] xgetText1Array();

    XmlString xgetText1Array(int i);

    int sizeOfText1Array();

    /**
     * Replaces all Text1 entries with the given strings, in array order. Passing a one-element
     * array to a member with three entries leaves one entry.
     */
    void setText1Array(String[] values);

    void setText1Array(int i, String value);

    void xsetText1Array(XmlString[] values);

    void xsetText1Array(int i, XmlString value);

    /**
     * With Text1 entries ["p", "q"], insertText1(0, "n") gives ["n", "p", "q"], and
     * sizeOfText1Array() becomes 3.
     */
    void insertText1(int i, String value);

    void addText1(String value);

    /**
     * Returns the new XmlString entry at i for in-place filling. Later Text1 entries shift up by one.
     */
    XmlString insertNewText1(int i);

    XmlString addNewText1();

    /**
     * Deletes the Text1 entry at i and shifts later Text1 entries down by one. Other members keep
     * their indices.
     */
    void removeText1(int i);

    /**
     * Flag3 again uses STTrueFalseBlank, with its own independent count and indices. Code written
     * for one FlagN group carries over to another by changing only the number in each method name.
     */
    List<STTrueFalseBlank.Enum> getFlag3List();

    STTrueFalseBlank.Enum[] getFlag3Array();

    STTrueFalseBlank.Enum getFlag3Array(int i);

    List<STTrueFalseBlank> xgetFlag3List();

    STTrueFalseBlank[] xgetFlag3Array();

    STTrueFalseBlank xgetFlag3Array(int i);

    int sizeOfFlag3Array();

    void setFlag3Array(STTrueFalseBlank.Enum[] values);

    void setFlag3Array(int i, STTrueFalseBlank.Enum value);

    void xsetFlag3Array(STTrueFalseBlank[] values);

    void xsetFlag3Array(int i, STTrueFalseBlank value);

    void insertFlag3(int i, STTrueFalseBlank.Enum value);

    void addFlag3(STTrueFalseBlank.Enum value);

    STTrueFalseBlank insertNewFlag3(int i);

    STTrueFalseBlank addNewFlag3();

    void removeFlag3(int i);

    List<STTrueFalseBlank.Enum> getFlag4List();

    STTrueFalseBlank.Enum[] getFlag4Array();

    STTrueFalseBlank.Enum getFlag4Array(int i);

    List<STTrueFalseBlank> xgetFlag4List();

    STTrueFalseBlank[] xgetFlag4Array();

    STTrueFalseBlank xgetFlag4Array(int i);

    int sizeOfFlag4Array();

    void setFlag4Array(STTrueFalseBlank.Enum[] values);

    void setFlag4Array(int i, STTrueFalseBlank.Enum value);

    void xsetFlag4Array(STTrueFalseBlank[] values);

    void xsetFlag4Array(int i, STTrueFalseBlank value);

    void insertFlag4(int i, STTrueFalseBlank.Enum value);

    void addFlag4(STTrueFalseBlank.Enum value);

    STTrueFalseBlank insertNewFlag4(int i);

    STTrueFalseBlank addNewFlag4();

    void removeFlag4(int i);

    List<STTrueFalseBlank.Enum> getFlag5List();

    STTrueFalseBlank.Enum[] getFlag5Array();

    STTrueFalseBlank.Enum getFlag5Array(int i);

    List<STTrueFalseBlank> xgetFlag5List();

    STTrueFalseBlank[] xgetFlag5Array();

    STTrueFalseBlank xgetFlag5Array(int i);

    int sizeOfFlag5Array();

    void setFlag5Array(STTrueFalseBlank.Enum[] values);

    void setFlag5Array(int i, STTrueFalseBlank.Enum value);

    void xsetFlag5Array(STTrueFalseBlank[] values);

    void xsetFlag5Array(int i, STTrueFalseBlank value);

    void insertFlag5(int i, STTrueFalseBlank.Enum value);

    void addFlag5(STTrueFalseBlank.Enum value);

    STTrueFalseBlank insertNewFlag5(int i);

    STTrueFalseBlank addNewFlag5();

    void removeFlag5(int i);

    List<STTrueFalseBlank.Enum> getFlag6List();

    STTrueFalseBlank.Enum[] getFlag6Array();

    STTrueFalseBlank.Enum getFlag6Array(int i);

    List<STTrueFalseBlank> xgetFlag6List();

    STTrueFalseBlank[] xgetFlag6Array();

    STTrueFalseBlank xgetFlag6Array(int i);

    int sizeOfFlag6Array();

    void setFlag6Array(STTrueFalseBlank.Enum[] values);

    void setFlag6Array(int i, STTrueFalseBlank.Enum value);

    void xsetFlag6Array(STTrueFalseBlank[] values);

    void xsetFlag6Array(int i, STTrueFalseBlank value);

    void insertFlag6(int i, STTrueFalseBlank.Enum value);

    void addFlag6(STTrueFalseBlank.Enum value);

    STTrueFalseBlank insertNewFlag6(int i);

    STTrueFalseBlank addNewFlag6();

    void removeFlag6(int i);

    List<STTrueFalseBlank.Enum> getFlag7List();

    STTrueFalseBlank.Enum[] getFlag7Array();

    STTrueFalseBlank.Enum getFlag7Array(int i);

    List<STTrueFalseBlank> xgetFlag7List();

    STTrueFalseBlank[] xgetFlag7Array();

    STTrueFalseBlank xgetFlag7Array(int i);

    int sizeOfFlag7Array();

    void setFlag7Array(STTrueFalseBlank.Enum[] values);

    void setFlag7Array(int i, STTrueFalseBlank.Enum value);

    void xsetFlag7Array(STTrueFalseBlank[] values);

    void xsetFlag7Array(int i, STTrueFalseBlank value);

    void insertFlag7(int i, STTrueFalseBlank.Enum value);

    void addFlag7(STTrueFalseBlank.Enum value);

    STTrueFalseBlank insertNewFlag7(int i);

    STTrueFalseBlank addNewFlag7();

    void removeFlag7(int i);

    List<STTrueFalseBlank.Enum> getFlag8List();

    STTrueFalseBlank.Enum[] getFlag8Array();

    STTrueFalseBlank.Enum getFlag8Array(int i);

    List<STTrueFalseBlank> xgetFlag8List();

    STTrueFalseBlank[] xgetFlag8Array();

    STTrueFalseBlank xgetFlag8Array(int i);

    int sizeOfFlag8Array();

    void setFlag8Array(STTrueFalseBlank.Enum[] values);

    void setFlag8Array(int i, STTrueFalseBlank.Enum value);

    void xsetFlag8Array(STTrueFalseBlank[] values);

    void xsetFlag8Array(int i, STTrueFalseBlank value);

    void insertFlag8(int i, STTrueFalseBlank.Enum value);

    void addFlag8(STTrueFalseBlank.Enum value);

    STTrueFalseBlank insertNewFlag8(int i);

    STTrueFalseBlank addNewFlag8();

    void removeFlag8(int i);

    List<STTrueFalseBlank.Enum> getFlag9List();

    STTrueFalseBlank.Enum[] getFlag9Array();

    STTrueFalseBlank.Enum getFlag9Array(int i);

    List<STTrueFalseBlank> xgetFlag9List();

    STTrueFalseBlank[] xgetFlag9Array();

    STTrueFalseBlank xgetFlag9Array(int i);

    int sizeOfFlag9Array();

    void setFlag9Array(STTrueFalseBlank.Enum[] values);

    void setFlag9Array(int i, STTrueFalseBlank.Enum value);

    void xsetFlag9Array(STTrueFalseBlank[] values);

    void xsetFlag9Array(int i, STTrueFalseBlank value);

    void insertFlag9(int i, STTrueFalseBlank.Enum value);

    void addFlag9(STTrueFalseBlank.Enum value);

    STTrueFalseBlank insertNewFlag9(int i);

    STTrueFalseBlank addNewFlag9();

    void removeFlag9(int i);

    /**
     * Text2 is separate from Text1 even though both hold String values. A string added through
     * addText2 is not visible through any Text1 reader.
     */
    List<String> getText2List();

    String[] getText2Array();

    String getText2Array(int i);

    List<XmlString> xgetText2List();

    XmlString[] xgetText2Array();

    XmlString xgetText2Array(int i);

    int sizeOfText2Array();

    void setText2Array(String[] values);

    void setText2Array(int i, String value);

    void xsetText2Array(XmlString[] values);

    void xsetText2Array(int i, XmlString value);

    void insertText2(int i, String value);

    void addText2(String value);

    XmlString insertNewText2(int i);

    XmlString addNewText2();

    void removeText2(int i);

    /**
     * Text3 and Text4 follow the Text1 shape, and each keeps its own sequence.
     */
    List<String> getText3List();

    String[] getText3Array();

    String getText3Array(int i);

    List<XmlString> xgetText3List();

    XmlString[] xgetText3Array();

    XmlString xgetText3Array(int i);

    int sizeOfText3Array();

    void setText3Array(String[] values);

    void setText3Array(int i, String value);

    void xsetText3Array(XmlString[] values);

    void xsetText3Array(int i, XmlString value);

    void insertText3(int i, String value);

    void addText3(String value);

    XmlString insertNewText3(int i);

    XmlString addNewText3();

    void removeText3(int i);

    List<String> getText4List();

    String[] getText4Array();

    String getText4Array(int i);

    List<XmlString> xgetText4List();

    XmlString[] xgetText4Array();

    XmlString xgetText4Array(int i);

    int sizeOfText4Array();

    void setText4Array(String[] values);

    void setText4Array(int i, String value);

    void xsetText4Array(XmlString[] values);

    void xsetText4Array(int i, XmlString value);

    void insertText4(int i, String value);

    void addText4(String value);

    XmlString insertNewText4(int i);

    XmlString addNewText4();

    void removeText4(int i);

    /**
     * Flag10 through Flag16 repeat the STTrueFalseBlank pattern. They differ only in which
     * sequence a call reads or changes.
     */
    List<STTrueFalseBlank.Enum> getFlag10List();

    STTrueFalseBlank.Enum[] getFlag10Array();

    STTrueFalseBlank.Enum getFlag10Array(int i);

    List<STTrueFalseBlank> xgetFlag10List();

    STTrueFalseBlank[] xgetFlag10Array();

    STTrueFalseBlank xgetFlag10Array(int i);

    int sizeOfFlag10Array();

    void setFlag10Array(STTrueFalseBlank.Enum[] values);

    void setFlag10Array(int i, STTrueFalseBlank.Enum value);

    void xsetFlag10Array(STTrueFalseBlank[] values);

    void xsetFlag10Array(int i, STTrueFalseBlank value);

    void insertFlag10(int i, STTrueFalseBlank.Enum value);

    void addFlag10(STTrueFalseBlank.Enum value);

    STTrueFalseBlank insertNewFlag10(int i);

    STTrueFalseBlank addNewFlag10();

    void removeFlag10(int i);

    List<STTrueFalseBlank.Enum> getFlag11List();

    STTrueFalseBlank.Enum[] getFlag11Array();

    STTrueFalseBlank.Enum getFlag11Array(int i);

    List<STTrueFalseBlank> xgetFlag11List();

    STTrueFalseBlank[] xgetFlag11Array();

    STTrueFalseBlank xgetFlag11Array(int i);

    int sizeOfFlag11Array();

    void setFlag11Array(STTrueFalseBlank.Enum[] values);

    void setFlag11Array(int i, STTrueFalseBlank.Enum value);

    void xsetFlag11Array(STTrueFalseBlank[] values);

    void xsetFlag11Array(int i, STTrueFalseBlank value);

    void insertFlag11(int i, STTrueFalseBlank.Enum value);

    void addFlag11(STTrueFalseBlank.Enum value);

    STTrueFalseBlank insertNewFlag11(int i);

    STTrueFalseBlank addNewFlag11();

    void removeFlag11(int i);

    List<STTrueFalseBlank.Enum> getFlag12List();

    STTrueFalseBlank.Enum[] getFlag12Array();

    STTrueFalseBlank.Enum getFlag12Array(int i);

    List<STTrueFalseBlank> xgetFlag12List();

    STTrueFalseBlank[] xgetFlag12Array();

    STTrueFalseBlank xgetFlag12Array(int i);

    int sizeOfFlag12Array();

    void setFlag12Array(STTrueFalseBlank.Enum[] values);

    void setFlag12Array(int i, STTrueFalseBlank.Enum value);

    void xsetFlag12Array(STTrueFalseBlank[] values);

    void xsetFlag12Array(int i, STTrueFalseBlank value);

    void insertFlag12(int i, STTrueFalseBlank.Enum value);

    void addFlag12(STTrueFalseBlank.Enum value);

    STTrueFalseBlank insertNewFlag12(int i);

    STTrueFalseBlank addNewFlag12();

    void removeFlag12(int i);

    List<STTrueFalseBlank.Enum> getFlag13List();

    STTrueFalseBlank.Enum[] getFlag13Array();

    STTrueFalseBlank.Enum getFlag13Array(int i);

    List<STTrueFalseBlank> xgetFlag13List();

    STTrueFalseBlank[] xgetFlag13Array();

    STTrueFalseBlank xgetFlag13Array(int i);

    int sizeOfFlag13Array();

    void setFlag13Array(STTrueFalseBlank.Enum[] values);

    void setFlag13Array(int i, STTrueFalseBlank.Enum value);

    void xsetFlag13Array(STTrueFalseBlank[] values);

    void xsetFlag13Array(int i, STTrueFalseBlank value);

    void insertFlag13(int i, STTrueFalseBlank.Enum value);

    void addFlag13(STTrueFalseBlank.Enum value);

    STTrueFalseBlank insertNewFlag13(int i);

    STTrueFalseBlank addNewFlag13();

    void removeFlag13(int i);

    List<STTrueFalseBlank.Enum> getFlag14List();

    STTrueFalseBlank.Enum[] getFlag14Array();

    STTrueFalseBlank.Enum getFlag14Array(int i);

    List<STTrueFalseBlank> xgetFlag14List();

    STTrueFalseBlank[] xgetFlag14Array();

    STTrueFalseBlank xgetFlag14Array(int i);

    int sizeOfFlag14Array();

    void setFlag14Array(STTrueFalseBlank.Enum[] values);

    void setFlag14Array(int i, STTrueFalseBlank.Enum value);

    void xsetFlag14Array(STTrueFalseBlank[] values);

    void xsetFlag14Array(int i, STTrueFalseBlank value);

    void insertFlag14(int i, STTrueFalseBlank.Enum value);

    void addFlag14(STTrueFalseBlank.Enum value);

    STTrueFalseBlank insertNewFlag14(int i);

    STTrueFalseBlank addNewFlag14();

    void removeFlag14(int i);

    List<STTrueFalseBlank.Enum> getFlag15List();

    STTrueFalseBlank.Enum[] getFlag15Array();

    STTrueFalseBlank.Enum getFlag15Array(int i);

    List<STTrueFalseBlank> xgetFlag15List();

    STTrueFalseBlank[] xgetFlag15Array();

    STTrueFalseBlank xgetFlag15Array(int i);

    int sizeOfFlag15Array();

    void setFlag15Array(STTrueFalseBlank.Enum[] values);

    void setFlag15Array(int i, STTrueFalseBlank.Enum value);

    void xsetFlag15Array(STTrueFalseBlank[] values);

    void xsetFlag15Array(int i, STTrueFalseBlank value);

    void insertFlag15(int i, STTrueFalseBlank.Enum value);

    void addFlag15(STTrueFalseBlank.Enum value);

    STTrueFalseBlank insertNewFlag15(int i);

    STTrueFalseBlank addNewFlag15();

    void removeFlag15(int i);

    List<STTrueFalseBlank.Enum> getFlag16List();

    STTrueFalseBlank.Enum[] getFlag16Array();

    STTrueFalseBlank.Enum getFlag16Array(int i);

    List<STTrueFalseBlank> xgetFlag16List();

    STTrueFalseBlank[] xgetFlag16Array();

    STTrueFalseBlank xgetFlag16Array(int i);

    int sizeOfFlag16Array();

    void setFlag16Array(STTrueFalseBlank.Enum[] values);

    void setFlag16Array(int i, STTrueFalseBlank.Enum value);

    void xsetFlag16Array(STTrueFalseBlank[] values);

    void xsetFlag16Array(int i, STTrueFalseBlank value);

    void insertFlag16(int i, STTrueFalseBlank.Enum value);

    void addFlag16(STTrueFalseBlank.Enum value);

    STTrueFalseBlank insertNewFlag16(int i);

    STTrueFalseBlank addNewFlag16();

    void removeFlag16(int i);

    /**
     * Count1 surfaces its values as BigInteger, so large values do not wrap on the Java side as
     * int or long would. Its x-forms use XmlInteger, and every CountN group shares this shape.
     */
    List<BigInteger> getCount1List();

    BigInteger[] getCount1Array();

    /**
     * Reads one Count1 value as a BigInteger. A value larger than Long.MAX_VALUE, such as
     * 9223372036854775808, comes back exactly, with no wrap to a negative number.
     */
    BigInteger getCount1Array(int i);

    List<XmlInteger> xgetCount1List();

    XmlInteger[] xgetCount1Array();

    XmlInteger xgetCount1Array(int i);

    int sizeOfCount1Array();

    /**
     * Takes a whole array for Count1. Its typed counterpart is xsetCount1Array with XmlInteger objects.
     */
    void setCount1Array(BigInteger[] values);

    /**
     * Overwrites the Count1 value at i. Like the other single-index setters, it needs an existing
     * entry and leaves sizeOfCount1Array() unchanged.
     */
    void setCount1Array(int i, BigInteger value);

    void xsetCount1Array(XmlInteger[] values);

    void xsetCount1Array(int i, XmlInteger value);

    /**
     * With Count1 values [1, 2], insertCount1(1, BigInteger.TEN) gives [1, 10, 2], and the count
     * rises from 2 to 3.
     */
    void insertCount1(int i, BigInteger value);

    void addCount1(BigInteger value);

    /**
     * Returns the new XmlInteger entry at i for the caller to fill. Later Count1 entries shift up by one.
     */
    XmlInteger insertNewCount1(int i);

    XmlInteger addNewCount1();

    /**
     * Removes the Count1 value at i, and later Count1 values move down by one.
     */
    void removeCount1(int i);

    /**
     * Count2 through Count4 repeat the Count1 shape: BigInteger for plain values, XmlInteger for
     * the typed forms, and a separate sequence for each.
     */
    List<BigInteger> getCount2List();

    BigInteger[] getCount2Array();

    BigInteger getCount2Array(int i);

    List<XmlInteger> xgetCount2List();

    XmlInteger[] xgetCount2Array();

    XmlInteger xgetCount2Array(int i);

    int sizeOfCount2Array();

    void setCount2Array(BigInteger[] values);

    void setCount2Array(int i, BigInteger value);

    void xsetCount2Array(XmlInteger[] values);

    void xsetCount2Array(int i, XmlInteger value);

    void insertCount2(int i, BigInteger value);

    void addCount2(BigInteger value);

    XmlInteger insertNewCount2(int i);

    XmlInteger addNewCount2();

    void removeCount2(int i);

    List<BigInteger> getCount3List();

    BigInteger[] getCount3Array();

    BigInteger getCount3Array(int i);

    List<XmlInteger> xgetCount3List();

    XmlInteger[] xgetCount3Array();

    XmlInteger xgetCount3Array(int i);

    int sizeOfCount3Array();

    void setCount3Array(BigInteger[] values);

    void setCount3Array(int i, BigInteger value);

    void xsetCount3Array(XmlInteger[] values);

    void xsetCount3Array(int i, XmlInteger value);

    void insertCount3(int i, BigInteger value);

    void addCount3(BigInteger value);

    XmlInteger insertNewCount3(int i);

    XmlInteger addNewCount3();

    void removeCount3(int i);

    List<BigInteger> getCount4List();

    BigInteger[] getCount4Array();

    BigInteger getCount4Array(int i);

    List<XmlInteger> xgetCount4List();

    XmlInteger[] xgetCount4Array();

    XmlInteger xgetCount4Array(int i);

    int sizeOfCount4Array();

    void setCount4Array(BigInteger[] values);

    void setCount4Array(int i, BigInteger value);

    void xsetCount4Array(XmlInteger[] values);

    void xsetCount4Array(int i, XmlInteger value);

    void insertCount4(int i, BigInteger value);

    void addCount4(BigInteger value);

    XmlInteger insertNewCount4(int i);

    XmlInteger addNewCount4();

    void removeCount4(int i);

    /**
     * Flag17 through Flag19 are further STTrueFalseBlank groups, placed after the CountN groups in
     * this type.
     */
    List<STTrueFalseBlank.Enum> getFlag17List();

    STTrueFalseBlank.Enum[] getFlag17Array();

    STTrueFalseBlank.Enum getFlag17Array(int i);

    List<STTrueFalseBlank> xgetFlag17List();

    STTrueFalseBlank[] xgetFlag17Array();

    STTrueFalseBlank xgetFlag17Array(int i);

    int sizeOfFlag17Array();

    void setFlag17Array(STTrueFalseBlank.Enum[] values);

    void setFlag17Array(int i, STTrueFalseBlank.Enum value);

    void xsetFlag17Array(STTrueFalseBlank[] values);

    void xsetFlag17Array(int i, STTrueFalseBlank value);

    void insertFlag17(int i, STTrueFalseBlank.Enum value);

    void addFlag17(STTrueFalseBlank.Enum value);

    STTrueFalseBlank insertNewFlag17(int i);

    STTrueFalseBlank addNewFlag17();

    void removeFlag17(int i);

    List<STTrueFalseBlank.Enum> getFlag18List();

    STTrueFalseBlank.Enum[] getFlag18Array();

    STTrueFalseBlank.Enum getFlag18Array(int i);

    List<STTrueFalseBlank> xgetFlag18List();

    STTrueFalseBlank[] xgetFlag18Array();

    STTrueFalseBlank xgetFlag18Array(int i);

    int sizeOfFlag18Array();

    void setFlag18Array(STTrueFalseBlank.Enum[] values);

    void setFlag18Array(int i, STTrueFalseBlank.Enum value);

    void xsetFlag18Array(STTrueFalseBlank[] values);

    void xsetFlag18Array(int i, STTrueFalseBlank value);

    void insertFlag18(int i, STTrueFalseBlank.Enum value);

    void addFlag18(STTrueFalseBlank.Enum value);

    STTrueFalseBlank insertNewFlag18(int i);

    STTrueFalseBlank addNewFlag18();

    void removeFlag18(int i);

    List<STTrueFalseBlank.Enum> getFlag19List();

    STTrueFalseBlank.Enum[] getFlag19Array();

    STTrueFalseBlank.Enum getFlag19Array(int i);

    List<STTrueFalseBlank> xgetFlag19List();

    STTrueFalseBlank[] xgetFlag19Array();

    STTrueFalseBlank xgetFlag19Array(int i);

    int sizeOfFlag19Array();

    void setFlag19Array(STTrueFalseBlank.Enum[] values);

    void setFlag19Array(int i, STTrueFalseBlank.Enum value);

    void xsetFlag19Array(STTrueFalseBlank[] values);

    void xsetFlag19Array(int i, STTrueFalseBlank value);

    void insertFlag19(int i, STTrueFalseBlank.Enum value);

    void addFlag19(STTrueFalseBlank.Enum value);

    STTrueFalseBlank insertNewFlag19(int i);

    STTrueFalseBlank addNewFlag19();

    void removeFlag19(int i);

    /**
     * Count5 has the same BigInteger and XmlInteger shape as Count1, with its own count.
     */
    List<BigInteger> getCount5List();

    BigInteger[] getCount5Array();

    BigInteger getCount5Array(int i);

    List<XmlInteger> xgetCount5List();

    XmlInteger[] xgetCount5Array();

    XmlInteger xgetCount5Array(int i);

    int sizeOfCount5Array();

    void setCount5Array(BigInteger[] values);

    void setCount5Array(int i, BigInteger value);

    void xsetCount5Array(XmlInteger[] values);

    void xsetCount5Array(int i, XmlInteger value);

    void insertCount5(int i, BigInteger value);

    void addCount5(BigInteger value);

    XmlInteger insertNewCount5(int i);

    XmlInteger addNewCount5();

    void removeCount5(int i);

    List<STTrueFalseBlank.Enum> getFlag20List();

    STTrueFalseBlank.Enum[] getFlag20Array();

    STTrueFalseBlank.Enum getFlag20Array(int i);

    List<STTrueFalseBlank> xgetFlag20List();

    STTrueFalseBlank[] xgetFlag20Array();

    STTrueFalseBlank xgetFlag20Array(int i);

    int sizeOfFlag20Array();

    void setFlag20Array(STTrueFalseBlank.Enum[] values);

    void setFlag20Array(int i, STTrueFalseBlank.Enum value);

    void xsetFlag20Array(STTrueFalseBlank[] values);

    void xsetFlag20Array(int i, STTrueFalseBlank value);

    void insertFlag20(int i, STTrueFalseBlank.Enum value);

    void addFlag20(STTrueFalseBlank.Enum value);

    STTrueFalseBlank insertNewFlag20(int i);

    STTrueFalseBlank addNewFlag20();

    void removeFlag20(int i);

    List<STTrueFalseBlank.Enum> getFlag21List();

    STTrueFalseBlank.Enum[] getFlag21Array();

    STTrueFalseBlank.Enum getFlag21Array(int i);

    List<STTrueFalseBlank> xgetFlag21List();

    STTrueFalseBlank[] xgetFlag21Array();

    STTrueFalseBlank xgetFlag21Array(int i);

    int sizeOfFlag21Array();

    void setFlag21Array(STTrueFalseBlank.Enum[] values);

    void setFlag21Array(int i, STTrueFalseBlank.Enum value);

    void xsetFlag21Array(STTrueFalseBlank[] values);

    void xsetFlag21Array(int i, STTrueFalseBlank value);

    void insertFlag21(int i, STTrueFalseBlank.Enum value);

    void addFlag21(STTrueFalseBlank.Enum value);

    STTrueFalseBlank insertNewFlag21(int i);

    STTrueFalseBlank addNewFlag21();

    void removeFlag21(int i);

    List<STTrueFalseBlank.Enum> getFlag22List();

    STTrueFalseBlank.Enum[] getFlag22Array();

    STTrueFalseBlank.Enum getFlag22Array(int i);

    List<STTrueFalseBlank> xgetFlag22List();

    STTrueFalseBlank[] xgetFlag22Array();

    STTrueFalseBlank xgetFlag22Array(int i);

    int sizeOfFlag22Array();

    void setFlag22Array(STTrueFalseBlank.Enum[] values);

    void setFlag22Array(int i, STTrueFalseBlank.Enum value);

    void xsetFlag22Array(STTrueFalseBlank[] values);

    void xsetFlag22Array(int i, STTrueFalseBlank value);

    void insertFlag22(int i, STTrueFalseBlank.Enum value);

    void addFlag22(STTrueFalseBlank.Enum value);

    STTrueFalseBlank insertNewFlag22(int i);

    STTrueFalseBlank addNewFlag22();

    void removeFlag22(int i);

    /**
     * Text5 has the Text1 shape. Its indices run over Text5 entries alone.
     */
    List<String> getText5List();

    String[] getText5Array();

    String getText5Array(int i);

    List<XmlString> xgetText5List();

    XmlString[] xgetText5Array();

    XmlString xgetText5Array(int i);

    int sizeOfText5Array();

    void setText5Array(String[] values);

    void setText5Array(int i, String value);

    void xsetText5Array(XmlString[] values);

    void xsetText5Array(int i, XmlString value);

    void insertText5(int i, String value);

    void addText5(String value);

    XmlString insertNewText5(int i);

    XmlString addNewText5();

    void removeText5(int i);

    /**
     * Count6 and Count7 follow the Count1 shape. A value set through setCount6Array is read back
     * only through the Count6 readers.
     */
    List<BigInteger> getCount6List();

    BigInteger[] getCount6Array();

    BigInteger getCount6Array(int i);

    List<XmlInteger> xgetCount6List();

    XmlInteger[] xgetCount6Array();

    XmlInteger xgetCount6Array(int i);

    int sizeOfCount6Array();

    void setCount6Array(BigInteger[] values);

    void setCount6Array(int i, BigInteger value);

    void xsetCount6Array(XmlInteger[] values);

    void xsetCount6Array(int i, XmlInteger value);

    void insertCount6(int i, BigInteger value);

    void addCount6(BigInteger value);

    XmlInteger insertNewCount6(int i);

    XmlInteger addNewCount6();

    void removeCount6(int i);

    List<BigInteger> getCount7List();

    BigInteger[] getCount7Array();

    BigInteger getCount7Array(int i);

    List<XmlInteger> xgetCount7List();

    XmlInteger[] xgetCount7Array();

    XmlInteger xgetCount7Array(int i);

    int sizeOfCount7Array();

    void setCount7Array(BigInteger[] values);

    void setCount7Array(int i, BigInteger value);

    void xsetCount7Array(XmlInteger[] values);

    void xsetCount7Array(int i, XmlInteger value);

    void insertCount7(int i, BigInteger value);

    void addCount7(BigInteger value);

    XmlInteger insertNewCount7(int i);

    XmlInteger addNewCount7();

    void removeCount7(int i);

    List<STTrueFalseBlank.Enum> getFlag23List();

    STTrueFalseBlank.Enum[] getFlag23Array();

    STTrueFalseBlank.Enum getFlag23Array(int i);

    List<STTrueFalseBlank> xgetFlag23List();

    STTrueFalseBlank[] xgetFlag23Array();

    STTrueFalseBlank xgetFlag23Array(int i);

    int sizeOfFlag23Array();

    void setFlag23Array(STTrueFalseBlank.Enum[] values);

    void setFlag23Array(int i, STTrueFalseBlank.Enum value);

    void xsetFlag23Array(STTrueFalseBlank[] values);

    void xsetFlag23Array(int i, STTrueFalseBlank value);

    void insertFlag23(int i, STTrueFalseBlank.Enum value);

    void addFlag23(STTrueFalseBlank.Enum value);

    STTrueFalseBlank insertNewFlag23(int i);

    STTrueFalseBlank addNewFlag23();

    void removeFlag23(int i);

    /**
     * Text6 through Text10 are five consecutive String groups. Each has its own sequence and its
     * own sizeOfTextNArray bound.
     */
    List<String> getText6List();

    String[] getText6Array();

    String getText6Array(int i);

    List<XmlString> xgetText6List();

    XmlString[] xgetText6Array();

    XmlString xgetText6Array(int i);

    int sizeOfText6Array();

    void setText6Array(String[] values);

    void setText6Array(int i, String value);

    void xsetText6Array(XmlString[] values);

    void xsetText6Array(int i, XmlString value);

    void insertText6(int i, String value);

    void addText6(String value);

    XmlString insertNewText6(int i);

    XmlString addNewText6();

    void removeText6(int i);

    List<String> getText7List();

    String[] getText7Array();

    String getText7Array(int i);

    List<XmlString> xgetText7List();

    XmlString[] xgetText7Array();

    XmlString xgetText7Array(int i);

    int sizeOfText7Array();

    void setText7Array(String[] values);

    void setText7Array(int i, String value);

    void xsetText7Array(XmlString[] values);

    void xsetText7Array(int i, XmlString value);

    void insertText7(int i, String value);

    void addText7(String value);

    XmlString insertNewText7(int i);

    XmlString addNewText7();

    void removeText7(int i);

    List<String> getText8List();

    String[] getText8Array();

    String getText8Array(int i);

    List<XmlString> xgetText8List();

    XmlString[] xgetText8Array();

    XmlString xgetText8Array(int i);

    int sizeOfText8Array();

    void setText8Array(String[] values);

    void setText8Array(int i, String value);

    void xsetText8Array(XmlString[] values);

    void xsetText8Array(int i, XmlString value);

    void insertText8(int i, String value);

    void addText8(String value);

    XmlString insertNewText8(int i);

    XmlString addNewText8();

    void removeText8(int i);

    List<String> getText9List();

    String[] getText9Array();

    String getText9Array(int i);

    List<XmlString> xgetText9List();

    XmlString[] xgetText9Array();

    XmlString xgetText9Array(int i);

    int sizeOfText9Array();

    void setText9Array(String[] values);

    void setText9Array(int i, String value);

    void xsetText9Array(XmlString[] values);

    void xsetText9Array(int i, XmlString value);

    void insertText9(int i, String value);

    void addText9(String value);

    XmlString insertNewText9(int i);

    XmlString addNewText9();

    void removeText9(int i);

    List<String> getText10List();

    String[] getText10Array();

    String getText10Array(int i);

    List<XmlString> xgetText10List();

    XmlString[] xgetText10Array();

    XmlString xgetText10Array(int i);

    int sizeOfText10Array();

    void setText10Array(String[] values);

    void setText10Array(int i, String value);

    void xsetText10Array(XmlString[] values);

    void xsetText10Array(int i, XmlString value);

    void insertText10(int i, String value);

    void addText10(String value);

    XmlString insertNewText10(int i);

    XmlString addNewText10();

    void removeText10(int i);

    /**
     * Flag24 is another STTrueFalseBlank group with the Flag1 operations.
     */
    List<STTrueFalseBlank.Enum> getFlag24List();

    STTrueFalseBlank.Enum[] getFlag24Array();

    STTrueFalseBlank.Enum getFlag24Array(int i);

    List<STTrueFalseBlank> xgetFlag24List();

    STTrueFalseBlank[] xgetFlag24Array();

    STTrueFalseBlank xgetFlag24Array(int i);

    int sizeOfFlag24Array();

    void setFlag24Array(STTrueFalseBlank.Enum[] values);

    void setFlag24Array(int i, STTrueFalseBlank.Enum value);

    void xsetFlag24Array(STTrueFalseBlank[] values);

    void xsetFlag24Array(int i, STTrueFalseBlank value);

    void insertFlag24(int i, STTrueFalseBlank.Enum value);

    void addFlag24(STTrueFalseBlank.Enum value);

    STTrueFalseBlank insertNewFlag24(int i);

    STTrueFalseBlank addNewFlag24();

    void removeFlag24(int i);

    /**
     * Count8 and Count9 follow the Count1 shape, using BigInteger and XmlInteger.
     */
    List<BigInteger> getCount8List();

    BigInteger[] getCount8Array();

    BigInteger getCount8Array(int i);

    List<XmlInteger> xgetCount8List();

    XmlInteger[] xgetCount8Array();

    XmlInteger xgetCount8Array(int i);

    int sizeOfCount8Array();

    void setCount8Array(BigInteger[] values);

    void setCount8Array(int i, BigInteger value);

    void xsetCount8Array(XmlInteger[] values);

    void xsetCount8Array(int i, XmlInteger value);

    void insertCount8(int i, BigInteger value);

    void addCount8(BigInteger value);

    XmlInteger insertNewCount8(int i);

    XmlInteger addNewCount8();

    void removeCount8(int i);

    List<BigInteger> getCount9List();

    BigInteger[] getCount9Array();

    BigInteger getCount9Array(int i);

    List<XmlInteger> xgetCount9List();

    XmlInteger[] xgetCount9Array();

    XmlInteger xgetCount9Array(int i);

    int sizeOfCount9Array();

    void setCount9Array(BigInteger[] values);

    void setCount9Array(int i, BigInteger value);

    void xsetCount9Array(XmlInteger[] values);

    void xsetCount9Array(int i, XmlInteger value);

    void insertCount9(int i, BigInteger value);

    void addCount9(BigInteger value);

    XmlInteger insertNewCount9(int i);

    XmlInteger addNewCount9();

    void removeCount9(int i);

    /**
     * Text11 and Text12 are String groups with the Text1 operations.
     */
    List<String> getText11List();

    String[] getText11Array();

    String getText11Array(int i);

    List<XmlString> xgetText11List();

    XmlString[] xgetText11Array();

    XmlString xgetText11Array(int i);

    int sizeOfText11Array();

    void setText11Array(String[] values);

    void setText11Array(int i, String value);

    void xsetText11Array(XmlString[] values);

    void xsetText11Array(int i, XmlString value);

    void insertText11(int i, String value);

    void addText11(String value);

    XmlString insertNewText11(int i);

    XmlString addNewText11();

    void removeText11(int i);

    List<String> getText12List();

    String[] getText12Array();

    String getText12Array(int i);

    List<XmlString> xgetText12List();

    XmlString[] xgetText12Array();

    XmlString xgetText12Array(int i);

    int sizeOfText12Array();

    void setText12Array(String[] values);

    void setText12Array(int i, String value);

    void xsetText12Array(XmlString[] values);

    void xsetText12Array(int i, XmlString value);

    void insertText12(int i, String value);

    void addText12(String value);

    XmlString insertNewText12(int i);

    XmlString addNewText12();

    void removeText12(int i);

    /**
     * Flag25 and Flag26 repeat the STTrueFalseBlank pattern.
     */
    List<STTrueFalseBlank.Enum> getFlag25List();

    STTrueFalseBlank.Enum[] getFlag25Array();

    STTrueFalseBlank.Enum getFlag25Array(int i);

    List<STTrueFalseBlank> xgetFlag25List();

    STTrueFalseBlank[] xgetFlag25Array();

    STTrueFalseBlank xgetFlag25Array(int i);

    int sizeOfFlag25Array();

    void setFlag25Array(STTrueFalseBlank.Enum[] values);

    void setFlag25Array(int i, STTrueFalseBlank.Enum value);

    void xsetFlag25Array(STTrueFalseBlank[] values);

    void xsetFlag25Array(int i, STTrueFalseBlank value);

    void insertFlag25(int i, STTrueFalseBlank.Enum value);

    void addFlag25(STTrueFalseBlank.Enum value);

    STTrueFalseBlank insertNewFlag25(int i);

    STTrueFalseBlank addNewFlag25();

    void removeFlag25(int i);

    List<STTrueFalseBlank.Enum> getFlag26List();

    STTrueFalseBlank.Enum[] getFlag26Array();

    STTrueFalseBlank.Enum getFlag26Array(int i);

    List<STTrueFalseBlank> xgetFlag26List();

    STTrueFalseBlank[] xgetFlag26Array();

    STTrueFalseBlank xgetFlag26Array(int i);

    int sizeOfFlag26Array();

    void setFlag26Array(STTrueFalseBlank.Enum[] values);

    void setFlag26Array(int i, STTrueFalseBlank.Enum value);

    void xsetFlag26Array(STTrueFalseBlank[] values);

    void xsetFlag26Array(int i, STTrueFalseBlank value);

    void insertFlag26(int i, STTrueFalseBlank.Enum value);

    void addFlag26(STTrueFalseBlank.Enum value);

    STTrueFalseBlank insertNewFlag26(int i);

    STTrueFalseBlank addNewFlag26();

    void removeFlag26(int i);

    List<String> getText13List();

    String[] getText13Array();

    String getText13Array(int i);

    List<XmlString> xgetText13List();

    XmlString[] xgetText13Array();

    XmlString xgetText13Array(int i);

    int sizeOfText13Array();

    void setText13Array(String[] values);

    void setText13Array(int i, String value);

    void xsetText13Array(XmlString[] values);

    void xsetText13Array(int i, XmlString value);

    void insertText13(int i, String value);

    void addText13(String value);

    XmlString insertNewText13(int i);

    XmlString addNewText13();

    void removeText13(int i);

    /**
     * Count10 through Count14 are five consecutive BigInteger groups, each using XmlInteger for
     * its typed forms.
     */
    List<BigInteger> getCount10List();

    BigInteger[] getCount10Array();

    BigInteger getCount10Array(int i);

    List<XmlInteger> xgetCount10List();

    XmlInteger[] xgetCount10Array();

    XmlInteger xgetCount10Array(int i);

    int sizeOfCount10Array();

    void setCount10Array(BigInteger[] values);

    void setCount10Array(int i, BigInteger value);

    void xsetCount10Array(XmlInteger[] values);

    void xsetCount10Array(int i, XmlInteger value);

    void insertCount10(int i, BigInteger value);

    void addCount10(BigInteger value);

    XmlInteger insertNewCount10(int i);

    XmlInteger addNewCount10();

    void removeCount10(int i);

    List<BigInteger> getCount11List();

    BigInteger[] getCount11Array();

    BigInteger getCount11Array(int i);

    List<XmlInteger> xgetCount11List();

    XmlInteger[] xgetCount11Array();

    XmlInteger xgetCount11Array(int i);

    int sizeOfCount11Array();

    void setCount11Array(BigInteger[] values);

    void setCount11Array(int i, BigInteger value);

    void xsetCount11Array(XmlInteger[] values);

    void xsetCount11Array(int i, XmlInteger value);

    void insertCount11(int i, BigInteger value);

    void addCount11(BigInteger value);

    XmlInteger insertNewCount11(int i);

    XmlInteger addNewCount11();

    void removeCount11(int i);

    List<BigInteger> getCount12List();

    BigInteger[] getCount12Array();

    BigInteger getCount12Array(int i);

    List<XmlInteger> xgetCount12List();

    XmlInteger[] xgetCount12Array();

    XmlInteger xgetCount12Array(int i);

    int sizeOfCount12Array();

    void setCount12Array(BigInteger[] values);

    void setCount12Array(int i, BigInteger value);

    void xsetCount12Array(XmlInteger[] values);

    void xsetCount12Array(int i, XmlInteger value);

    void insertCount12(int i, BigInteger value);

    void addCount12(BigInteger value);

    XmlInteger insertNewCount12(int i);

    XmlInteger addNewCount12();

    void removeCount12(int i);

    List<BigInteger> getCount13List();

    BigInteger[] getCount13Array();

    BigInteger getCount13Array(int i);

    List<XmlInteger> xgetCount13List();

    XmlInteger[] xgetCount13Array();

    XmlInteger xgetCount13Array(int i);

    int sizeOfCount13Array();

    void setCount13Array(BigInteger[] values);

    void setCount13Array(int i, BigInteger value);

    void xsetCount13Array(XmlInteger[] values);

    void xsetCount13Array(int i, XmlInteger value);

    void insertCount13(int i, BigInteger value);

    void addCount13(BigInteger value);

    XmlInteger insertNewCount13(int i);

    XmlInteger addNewCount13();

    void removeCount13(int i);

    List<BigInteger> getCount14List();

    BigInteger[] getCount14Array();

    BigInteger getCount14Array(int i);

    List<XmlInteger> xgetCount14List();

    XmlInteger[] xgetCount14Array();

    XmlInteger xgetCount14Array(int i);

    int sizeOfCount14Array();

    void setCount14Array(BigInteger[] values);

    void setCount14Array(int i, BigInteger value);

    void xsetCount14Array(XmlInteger[] values);

    void xsetCount14Array(int i, XmlInteger value);

    void insertCount14(int i, BigInteger value);

    void addCount14(BigInteger value);

    XmlInteger insertNewCount14(int i);

    XmlInteger addNewCount14();

    void removeCount14(int i);

    /**
     * Flag27 is an STTrueFalseBlank group between Count14 and Count15.
     */
    List<STTrueFalseBlank.Enum> getFlag27List();

    STTrueFalseBlank.Enum[] getFlag27Array();

    STTrueFalseBlank.Enum getFlag27Array(int i);

    List<STTrueFalseBlank> xgetFlag27List();

    STTrueFalseBlank[] xgetFlag27Array();

    STTrueFalseBlank xgetFlag27Array(int i);

    int sizeOfFlag27Array();

    void setFlag27Array(STTrueFalseBlank.Enum[] values);

    void setFlag27Array(int i, STTrueFalseBlank.Enum value);

    void xsetFlag27Array(STTrueFalseBlank[] values);

    void xsetFlag27Array(int i, STTrueFalseBlank value);

    void insertFlag27(int i, STTrueFalseBlank.Enum value);

    void addFlag27(STTrueFalseBlank.Enum value);

    STTrueFalseBlank insertNewFlag27(int i);

    STTrueFalseBlank addNewFlag27();

    void removeFlag27(int i);

    /**
     * Count15 has the Count1 shape and is the last CountN group in this type.
     */
    List<BigInteger> getCount15List();

    BigInteger[] getCount15Array();

    BigInteger getCount15Array(int i);

    List<XmlInteger> xgetCount15List();

    XmlInteger[] xgetCount15Array();

    XmlInteger xgetCount15Array(int i);

    int sizeOfCount15Array();

    void setCount15Array(BigInteger[] values);

    void setCount15Array(int i, BigInteger value);

    void xsetCount15Array(XmlInteger[] values);

    void xsetCount15Array(int i, XmlInteger value);

    void insertCount15(int i, BigInteger value);

    void addCount15(BigInteger value);

    XmlInteger insertNewCount15(int i);

    XmlInteger addNewCount15();

    void removeCount15(int i);

    List<STTrueFalseBlank.Enum> getFlag28List();

    STTrueFalseBlank.Enum[] getFlag28Array();

    STTrueFalseBlank.Enum getFlag28Array(int i);

    List<STTrueFalseBlank> xgetFlag28List();

    STTrueFalseBlank[] xgetFlag28Array();

    STTrueFalseBlank xgetFlag28Array(int i);

    int sizeOfFlag28Array();

    void setFlag28Array(STTrueFalseBlank.Enum[] values);

    void setFlag28Array(int i, STTrueFalseBlank.Enum value);

    void xsetFlag28Array(STTrueFalseBlank[] values);

    void xsetFlag28Array(int i, STTrueFalseBlank value);

    void insertFlag28(int i, STTrueFalseBlank.Enum value);

    void addFlag28(STTrueFalseBlank.Enum value);

    STTrueFalseBlank insertNewFlag28(int i);

    STTrueFalseBlank addNewFlag28();

    void removeFlag28(int i);

    /**
     * Cf is the only repeated member here that uses STCF types instead of STTrueFalseBlank, so its
     * values come from a different enumeration. STTrueFalseBlank constants taken from a FlagN
     * group cannot be passed here.
     */
    List<STCF.Enum> getCfList();

    STCF.Enum[] getCfArray();

    STCF.Enum getCfArray(int i);

    List<STCF> xgetCfList();

    STCF[] xgetCfArray();

    STCF xgetCfArray(int i);

    /**
     * Number of Cf entries. It bounds the index arguments of the Cf readers, single-index setters
     * and removeCf, just as the size methods do for the other groups.
     */
    int sizeOfCfArray();

    void setCfArray(STCF.Enum[] values);

    void setCfArray(int i, STCF.Enum value);

    void xsetCfArray(STCF[] values);

    void xsetCfArray(int i, STCF value);

    /**
     * With Cf entries [a, b], insertCf(2, v) places v at index 2, after b, and sizeOfCfArray()
     * becomes 3.
     */
    void insertCf(int i, STCF.Enum value);

    void addCf(STCF.Enum value);

    STCF insertNewCf(int i);

    STCF addNewCf();

    void removeCf(int i);

    /**
     * Flag29 through Flag33 are the last STTrueFalseBlank groups. Each has the Flag1 operations
     * over its own sequence.
     */
    List<STTrueFalseBlank.Enum> getFlag29List();

    STTrueFalseBlank.Enum[] getFlag29Array();

    STTrueFalseBlank.Enum getFlag29Array(int i);

    List<STTrueFalseBlank> xgetFlag29List();

    STTrueFalseBlank[] xgetFlag29Array();

    STTrueFalseBlank xgetFlag29Array(int i);

    int sizeOfFlag29Array();

    void setFlag29Array(STTrueFalseBlank.Enum[] values);

    void setFlag29Array(int i, STTrueFalseBlank.Enum value);

    void xsetFlag29Array(STTrueFalseBlank[] values);

    void xsetFlag29Array(int i, STTrueFalseBlank value);

    void insertFlag29(int i, STTrueFalseBlank.Enum value);

    void addFlag29(STTrueFalseBlank.Enum value);

    STTrueFalseBlank insertNewFlag29(int i);

    STTrueFalseBlank addNewFlag29();

    void removeFlag29(int i);

    List<STTrueFalseBlank.Enum> getFlag30List();

    STTrueFalseBlank.Enum[] getFlag30Array();

    STTrueFalseBlank.Enum getFlag30Array(int i);

    List<STTrueFalseBlank> xgetFlag30List();

    STTrueFalseBlank[] xgetFlag30Array();

    STTrueFalseBlank xgetFlag30Array(int i);

    int sizeOfFlag30Array();

    void setFlag30Array(STTrueFalseBlank.Enum[] values);

    void setFlag30Array(int i, STTrueFalseBlank.Enum value);

    void xsetFlag30Array(STTrueFalseBlank[] values);

    void xsetFlag30Array(int i, STTrueFalseBlank value);

    void insertFlag30(int i, STTrueFalseBlank.Enum value);

    void addFlag30(STTrueFalseBlank.Enum value);

    STTrueFalseBlank insertNewFlag30(int i);

    STTrueFalseBlank addNewFlag30();

    void removeFlag30(int i);

    List<STTrueFalseBlank.Enum> getFlag31List();

    STTrueFalseBlank.Enum[] getFlag31Array();

    STTrueFalseBlank.Enum getFlag31Array(int i);

    List<STTrueFalseBlank> xgetFlag31List();

    STTrueFalseBlank[] xgetFlag31Array();

    STTrueFalseBlank xgetFlag31Array(int i);

    int sizeOfFlag31Array();

    void setFlag31Array(STTrueFalseBlank.Enum[] values);

    void setFlag31Array(int i, STTrueFalseBlank.Enum value);

    void xsetFlag31Array(STTrueFalseBlank[] values);

    void xsetFlag31Array(int i, STTrueFalseBlank value);

    void insertFlag31(int i, STTrueFalseBlank.Enum value);

    void addFlag31(STTrueFalseBlank.Enum value);

    STTrueFalseBlank insertNewFlag31(int i);

    STTrueFalseBlank addNewFlag31();

    void removeFlag31(int i);

    List<STTrueFalseBlank.Enum> getFlag32List();

    STTrueFalseBlank.Enum[] getFlag32Array();

    STTrueFalseBlank.Enum getFlag32Array(int i);

    List<STTrueFalseBlank> xgetFlag32List();

    STTrueFalseBlank[] xgetFlag32Array();

    STTrueFalseBlank xgetFlag32Array(int i);

    int sizeOfFlag32Array();

    void setFlag32Array(STTrueFalseBlank.Enum[] values);

    void setFlag32Array(int i, STTrueFalseBlank.Enum value);

    void xsetFlag32Array(STTrueFalseBlank[] values);

    void xsetFlag32Array(int i, STTrueFalseBlank value);

    void insertFlag32(int i, STTrueFalseBlank.Enum value);

    void addFlag32(STTrueFalseBlank.Enum value);

    STTrueFalseBlank insertNewFlag32(int i);

    STTrueFalseBlank addNewFlag32();

    void removeFlag32(int i);

    List<STTrueFalseBlank.Enum> getFlag33List();

    STTrueFalseBlank.Enum[] getFlag33Array();

    STTrueFalseBlank.Enum getFlag33Array(int i);

    List<STTrueFalseBlank> xgetFlag33List();

    STTrueFalseBlank[] xgetFlag33Array();

    STTrueFalseBlank xgetFlag33Array(int i);

    int sizeOfFlag33Array();

    void setFlag33Array(STTrueFalseBlank.Enum[] values);

    void setFlag33Array(int i, STTrueFalseBlank.Enum value);

    void xsetFlag33Array(STTrueFalseBlank[] values);

    void xsetFlag33Array(int i, STTrueFalseBlank value);

    void insertFlag33(int i, STTrueFalseBlank.Enum value);

    void addFlag33(STTrueFalseBlank.Enum value);

    STTrueFalseBlank insertNewFlag33(int i);

    STTrueFalseBlank addNewFlag33();

    void removeFlag33(int i);

    /**
     * Text14 and Text15 follow the Text1 shape.
     */
    List<String> getText14List();

    String[] getText14Array();

    String getText14Array(int i);

    List<XmlString> xgetText14List();

    XmlString[] xgetText14Array();

    XmlString xgetText14Array(int i);

    int sizeOfText14Array();

    void setText14Array(String[] values);

    void setText14Array(int i, String value);

    void xsetText14Array(XmlString[] values);

    void xsetText14Array(int i, XmlString value);

    void insertText14(int i, String value);

    void addText14(String value);

    XmlString insertNewText14(int i);

    XmlString addNewText14();

    void removeText14(int i);

    List<String> getText15List();

    String[] getText15Array();

    String getText15Array(int i);

    List<XmlString> xgetText15List();

    XmlString[] xgetText15Array();

    XmlString xgetText15Array(int i);

    int sizeOfText15Array();

    void setText15Array(String[] values);

    void setText15Array(int i, String value);

    void xsetText15Array(XmlString[] values);

    void xsetText15Array(int i, XmlString value);

    void insertText15(int i, String value);

    void addText15(String value);

    XmlString insertNewText15(int i);

    XmlString addNewText15();

    void removeText15(int i);

    /**
     * Number1 and Number2 also surface BigInteger values, but their x-forms use XmlNonNegativeInteger rather than the
     * XmlInteger used by the CountN groups. Do not assume a Number entry and a Count entry accept the same
     * values because both read as BigInteger.
     */
    List<BigInteger> getNumber1List();

    BigInteger[] getNumber1Array();

    /**
     * Reads one Number1 value as a BigInteger. The index range is 0 to sizeOfNumber1Array() - 1,
     * over Number1 entries alone.
     */
    BigInteger getNumber1Array(int i);

    List<XmlNonNegativeInteger> xgetNumber1List();

    /**
     * Typed Number1 values as XmlNonNegativeInteger objects. These are the objects to work with
     * when the value's schema type matters, not just its numeric value.
     */
    XmlNonNegativeInteger[] xgetNumber1Array();

    XmlNonNegativeInteger xgetNumber1Array(int i);

    int sizeOfNumber1Array();

    /**
     * Takes a whole array for Number1. The typed form is xsetNumber1Array with XmlNonNegativeInteger objects.
     */
    void setNumber1Array(BigInteger[] values);

    void setNumber1Array(int i, BigInteger value);

    void xsetNumber1Array(XmlNonNegativeInteger[] values);

    void xsetNumber1Array(int i, XmlNonNegativeInteger value);

    /**
     * With Number1 values [3], insertNumber1(0, BigInteger.valueOf(7)) gives [7, 3] and
     * sizeOfNumber1Array() becomes 2.
     */
    void insertNumber1(int i, BigInteger value);

    void addNumber1(BigInteger value);

    /**
     * Returns the new XmlNonNegativeInteger entry at i for the caller to fill. Later Number1 entries shift up by one.
     */
    XmlNonNegativeInteger insertNewNumber1(int i);

    XmlNonNegativeInteger addNewNumber1();

    /**
     * Removes the Number1 value at i, and later Number1 values move down by one.
     */
    void removeNumber1(int i);

    /**
     * Number2 has the same BigInteger and XmlNonNegativeInteger shape as Number1, with its own
     * sequence.
     */
    List<BigInteger> getNumber2List();

    BigInteger[] getNumber2Array();

    BigInteger getNumber2Array(int i);

    List<XmlNonNegativeInteger> xgetNumber2List();

    XmlNonNegativeInteger[] xgetNumber2Array();

    XmlNonNegativeInteger xgetNumber2Array(int i);

    int sizeOfNumber2Array();

    void setNumber2Array(BigInteger[] values);

    void setNumber2Array(int i, BigInteger value);

    void xsetNumber2Array(XmlNonNegativeInteger[] values);

    void xsetNumber2Array(int i, XmlNonNegativeInteger value);

    void insertNumber2(int i, BigInteger value);

    void addNumber2(BigInteger value);

    XmlNonNegativeInteger insertNewNumber2(int i);

    XmlNonNegativeInteger addNewNumber2();

    void removeNumber2(int i);

    /**
     * Text16 is the last repeated member. It has the same String and XmlString shape as Text1.
     */
    List<String> getText16List();

    String[] getText16Array();

    /**
     * Reads one Text16 entry as a String, at an index from 0 to sizeOfText16Array() - 1.
     */
    String getText16Array(int i);

    List<XmlString> xgetText16List();

    XmlString[] xgetText16Array();

    XmlString xgetText16Array(int i);

    int sizeOfText16Array();

    void setText16Array(String[] values);

    void setText16Array(int i, String value);

    void xsetText16Array(XmlString[] values);

    void xsetText16Array(int i, XmlString value);

    void insertText16(int i, String value);

    void addText16(String value);

    XmlString insertNewText16(int i);

    XmlString addNewText16();

    /**
     * Removes the Text16 entry at i, and later Text16 entries shift down by one.
     */
    void removeText16(int i);

    /**
     * ObjectType is the only single-valued member in this type. It has one getter and setter pair
     * and no index, size, insert or remove operations, so it holds at most one value. The plain
     * getter returns an STObjectType.Enum constant.
     */
    STObjectType.Enum getObjectType();

    /**
     * Typed form of ObjectType as an STObjectType object, for callers that need the XML value
     * object rather than the enum constant.
     */
    STObjectType xgetObjectType();

    /**
     * Sets the single ObjectType value from an enum constant. There is no index to choose, so each
     * call replaces whatever value was there before.
     */
    void setObjectType(STObjectType.Enum value);

    /**
     * Typed counterpart of setObjectType. It takes the value from an STObjectType object.
     */
    void xsetObjectType(STObjectType value);

    /**
     * A factory class with static methods for creating instances
     * of this type.
     */

    public static final class Factory
    {
        /**
         * Creates an empty CtClientData with default options. TYPE comes from CtClientData's own
         * class loader, while this call goes through the current thread's context type loader. The
         * two meet only through the TYPE handle passed in.
         */
        public static CtClientData newInstance()
        {
            return (CtClientData) XmlBeans.getContextTypeLoader().newInstance(TYPE, null);
        }

        /**
         * Same as newInstance() but passes the caller's XmlOptions through to the type loader
         * instead of null.
         */
        public static CtClientData newInstance(XmlOptions options)
        {
            return (CtClientData) XmlBeans.getContextTypeLoader().newInstance(TYPE, options);
        }

        /**
         * Parses the whole string as XML, with TYPE as the expected type. Badly formed XML
         * surfaces as XmlException. If the loader returned an object that did not implement
         * CtClientData, the cast would throw ClassCastException instead.
         */
        public static CtClientData parse(String xmlAsString) throws XmlException
        {
            return (CtClientData) XmlBeans.getContextTypeLoader().parse(xmlAsString, TYPE, null);
        }

        /**
         * String parse with caller-supplied XmlOptions. The one-argument form is this call with
         * null options.
         */
        public static CtClientData parse(String xmlAsString, XmlOptions options) throws XmlException
        {
            return (CtClientData) XmlBeans.getContextTypeLoader().parse(xmlAsString, TYPE, options);
        }

        /**
         * Reads and parses the file. Besides XmlException for bad XML, it declares IOException for
         * failures reading the file.
         */
        public static CtClientData parse(File file) throws XmlException, IOException
        {
            return (CtClientData) XmlBeans.getContextTypeLoader().parse(file, TYPE, null);
        }

        /**
         * File parse with caller-supplied XmlOptions.
         */
        public static CtClientData parse(File file, XmlOptions options) throws XmlException, IOException
        {
            return (CtClientData) XmlBeans.getContextTypeLoader().parse(file, TYPE, options);
        }

        /**
         * Reads from the URL and parses the content, so failures to open or read the URL come
         * through as IOException.
         */
        public static CtClientData parse(URL u) throws XmlException, IOException
        {
            return (CtClientData) XmlBeans.getContextTypeLoader().parse(u, TYPE, null);
        }

        /**
         * URL parse with caller-supplied XmlOptions.
         */
        public static CtClientData parse(URL u, XmlOptions options) throws XmlException, IOException
        {
            return (CtClientData) XmlBeans.getContextTypeLoader().parse(u, TYPE, options);
        }

        /**
         * Parses from a byte stream. Like the File, URL and Reader forms, it declares IOException
         * as well as XmlException.
         */
        public static CtClientData parse(InputStream is) throws XmlException, IOException
        {
            return (CtClientData) XmlBeans.getContextTypeLoader().parse(is, TYPE, null);
        }

        /**
         * InputStream parse with caller-supplied XmlOptions.
         */
        public static CtClientData parse(InputStream is, XmlOptions options) throws XmlException, IOException
        {
            return (CtClientData) XmlBeans.getContextTypeLoader().parse(is, TYPE, options);
        }

        /**
         * Parses from a character stream, so the characters are taken as given by the Reader
         * rather than decoded from bytes here.
         */
        public static CtClientData parse(Reader r) throws XmlException, IOException
        {
            return (CtClientData) XmlBeans.getContextTypeLoader().parse(r, TYPE, null);
        }

        /**
         * Reader parse with caller-supplied XmlOptions.
         */
        public static CtClientData parse(Reader r, XmlOptions options) throws XmlException, IOException
        {
            return (CtClientData) XmlBeans.getContextTypeLoader().parse(r, TYPE, options);
        }

        /**
         * Parses from a StAX XMLStreamReader. It declares only XmlException, unlike the File, URL,
         * InputStream and Reader overloads, which also declare IOException.
         */
        public static CtClientData parse(XMLStreamReader sr) throws XmlException
        {
            return (CtClientData) XmlBeans.getContextTypeLoader().parse(sr, TYPE, null);
        }

        /**
         * XMLStreamReader parse with caller-supplied XmlOptions.
         */
        public static CtClientData parse(XMLStreamReader sr, XmlOptions options) throws XmlException
        {
            return (CtClientData) XmlBeans.getContextTypeLoader().parse(sr, TYPE, options);
        }

        /**
         * Parses from a DOM Node, with TYPE as the expected type. Only XmlException is declared.
         */
        public static CtClientData parse(Node node) throws XmlException
        {
            return (CtClientData) XmlBeans.getContextTypeLoader().parse(node, TYPE, null);
        }

        /**
         * DOM Node parse with caller-supplied XmlOptions.
         */
        public static CtClientData parse(Node node, XmlOptions options) throws XmlException
        {
            return (CtClientData) XmlBeans.getContextTypeLoader().parse(node, TYPE, options);
        }

        public static CtClientData parse(XMLInputStream xis) throws XmlException, XMLStreamException
        {
            // The XMLInputStream-based overloads additionally declare XMLStreamException, so callers must
            // handle both.
            return (CtClientData) XmlBeans.getContextTypeLoader().parse(xis, TYPE, null);
        }

        /**
         * XMLInputStream parse with caller-supplied XmlOptions. Like the one-argument form, it
         * declares XMLStreamException as well as XmlException.
         */
        public static CtClientData parse(XMLInputStream xis, XmlOptions options) throws XmlException, XMLStreamException
        {
            return (CtClientData) XmlBeans.getContextTypeLoader().parse(xis, TYPE, options);
        }

        /**
         * Wraps the given XMLInputStream and returns another XMLInputStream whose validation is
         * built from TYPE.
         */
        public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xis) throws XmlException, XMLStreamException
        {
            // Unlike parse, this returns an XMLInputStream rather than a CtClientData. It wraps the given XMLInputStream and
            // is built with TYPE, with null options here.
            return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xis, TYPE, null);
        }

        /**
         * Same wrapping as newValidatingXMLInputStream(xis), with the caller's XmlOptions passed
         * through instead of null.
         */
        public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xis, XmlOptions options) throws XmlException, XMLStreamException
        {
            return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xis, TYPE, options);
        }

        /**
         * A private constructor with no other constructors means Factory cannot be instantiated,
         * so its static methods are the only way to use it.
         */
        private Factory()
        {
        }
    }
}
