package quaviTo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.StringReader;
import java.math.BigInteger;
import java.util.Arrays;
import java.util.List;

import org.apache.xmlbeans.XmlException;
import org.apache.xmlbeans.XmlObject;
import org.apache.xmlbeans.xml.stream.XMLStreamException;
import org.apache.xmlbeans.xml.stream.t;
import org.junit.Test;

public class CtClientDataTest
{
    private static final String NOTE = "<x:ClientData xmlns:x=\"urn:schemas-microsoft-com:office:excel\" ObjectType=\"Note\">"
            + "<x:MoveWithCells/><x:Anchor>1, 15, 0, 2, 3, 15, 3, 16</x:Anchor><x:AutoFill>False</x:AutoFill>"
            + "<x:Row>4</x:Row><x:Column>2</x:Column></x:ClientData>";
    private static final BigInteger FOUR = BigInteger.valueOf(4);

    @Test
    public void parsesACommentsClientData() throws Exception
    {
        CtClientData data = CtClientData.Factory.parse(NOTE);
        assertEquals(STObjectType.Enum.NOTE, data.getObjectType());
        assertEquals(Arrays.asList(STTrueFalseBlank.Enum.BLANK), data.getFlag1List());
        assertEquals("1, 15, 0, 2, 3, 15, 3, 16", data.getText1Array(0));
        assertEquals(STTrueFalseBlank.Enum.FALSE, data.getFlag7Array(0));
        assertEquals(FOUR, data.getCount3Array(0));
        assertEquals(BigInteger.valueOf(2), data.getCount4Array(0));
        assertEquals(0, data.sizeOfFlag2Array());
    }

    @Test
    public void buildsOneThatReadsBackWhatWasSet() throws Exception
    {
        CtClientData built = CtClientData.Factory.newInstance();
        built.setObjectType(STObjectType.Enum.NOTE);
        built.addCount4(BigInteger.ONE);
        built.addCount3(FOUR);
        built.addText1("1, 15, 0, 2, 3, 15, 3, 16");
        built.addNewNumber1().setBigIntegerValue(BigInteger.TEN);
        built.setCfArray(new STCF.Enum[] {STCF.Enum.BITMAP});

        CtClientData data = CtClientData.Factory.parse(built.toString());
        assertEquals("Note", data.xgetObjectType().getStringValue());
        assertEquals(FOUR, data.getCount3Array(0));
        assertEquals(BigInteger.ONE, data.getCount4Array(0));
        assertEquals("1, 15, 0, 2, 3, 15, 3, 16", data.getText1Array(0));
        assertEquals(BigInteger.TEN, data.xgetNumber1Array(0).getBigIntegerValue());
        assertEquals(STCF.Enum.BITMAP, data.getCfArray()[0]);
    }

    @Test
    public void indexesAreBoundedBySize() throws Exception
    {
        CtClientData data = CtClientData.Factory.parse(NOTE);
        data.setCount3Array(0, BigInteger.TEN);
        assertEquals(BigInteger.TEN, data.getCount3Array(0));
        Runnable[] outOfRange = {() -> data.getCount3Array(1), () -> data.setCount3Array(-1, FOUR),
                () -> data.removeCount3(1), () -> data.insertCount3(2, FOUR), () -> data.getFlag2Array(0)};
        for (Runnable r : outOfRange)
        {
            try
            {
                r.run();
                fail();
            }
            catch (IndexOutOfBoundsException expected)
            {
            }
        }
        assertEquals(1, data.sizeOfCount3Array());
    }

    @Test
    public void insertsInSchemaOrderAndRemovesShiftDown() throws Exception
    {
        CtClientData data = CtClientData.Factory.parse(NOTE);
        data.addText16("x");
        data.addFlag2(STTrueFalseBlank.Enum.T);
        data.insertCount3(0, BigInteger.ONE);
        data.addCount3(BigInteger.TEN);
        assertEquals(Arrays.asList(BigInteger.ONE, FOUR, BigInteger.TEN), data.getCount3List());
        String xml = data.toString();
        String[] order = {"MoveWithCells", "SizeWithCells", "Anchor", "Row>1<", "Row>4<", "Row>10<", "Column", "FmlaTxbx"};
        for (int i = 1; i < order.length; i++)
            assertTrue(order[i], xml.indexOf(order[i - 1]) < xml.indexOf(order[i]));

        data.removeCount3(0);
        List<BigInteger> rows = data.getCount3List();
        assertEquals(FOUR, rows.remove(0));
        assertEquals(Arrays.asList(BigInteger.TEN), rows);
        data.setCount3Array(new BigInteger[0]);
        assertEquals(0, data.sizeOfCount3Array());
        assertEquals(1, data.sizeOfCount4Array());
    }

    @Test
    public void blankFlagsAreEmptyElements() throws Exception
    {
        CtClientData data = CtClientData.Factory.parse(NOTE);
        assertEquals("", data.xgetFlag1Array(0).getStringValue());
        data.setFlag7Array(0, STTrueFalseBlank.Enum.BLANK);
        data.addNewFlag2();
        assertEquals(STTrueFalseBlank.Enum.BLANK, data.getFlag2Array(0));
        assertTrue(data.toString().contains("<x:AutoFill/>"));
        assertEquals(null, STTrueFalseBlank.Enum.forString("yes"));
    }

    @Test
    public void malformedInputIsAnXmlException() throws Exception
    {
        String[] bad = {NOTE.replace("</x:Row>", ""), "not xml", NOTE.replace("xmlns:x", "xmlns:y"), ""};
        for (String xml : bad)
        {
            try
            {
                CtClientData.Factory.parse(new StringReader(xml));
                fail(xml);
            }
            catch (XmlException expected)
            {
            }
        }
    }

    @Test
    public void validatingStreamRejectsWhatTheSchemaForbids() throws Exception
    {
        assertEquals(FOUR, CtClientData.Factory.parse(validating(NOTE)).getCount3Array(0));
        String[] bad = {NOTE.replace("False", "no"), NOTE.replace(">4<", ">four<"), NOTE.replace("Note", "Memo"),
                NOTE.replace("Row>", "Rows>"), NOTE.replace("<x:Row>4</x:Row>", "<x:ScriptLanguage>-1</x:ScriptLanguage>")};
        for (String xml : bad)
        {
            try
            {
                for (t in = validating(xml); in.hasNext(); )
                    in.next();
                fail(xml);
            }
            catch (XMLStreamException expected)
            {
            }
        }
    }

    private static t validating(String xml) throws Exception
    {
        return CtClientData.Factory.newValidatingXMLInputStream(t.of(XmlObject.Factory.parse(xml).newXMLInputStream()));
    }
}
