/*
 * Checks how the XmlBeans-generated CtClientData reads and writes a comment note's x:ClientData: a
 * sample fragment is parsed and read through its typed accessors, a new one is built, printed and
 * reparsed, blank flags are set and printed, and broken variants are parsed and then validated.
 * Each test parses NOTE afresh, so no test sees another's changes.
 */
package quaviTo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.math.BigInteger;
import java.util.Arrays;

import org.junit.Test;

public class CtClientDataTest
{
    /** The content of an x:ClientData element, as XmlBeans reads and writes one of a type that is not a document's. */
    private static final String NOTE = "<xml-fragment xmlns:x=\"urn:schemas-microsoft-com:office:excel\" ObjectType=\"Note\">"
            + "<x:MoveWithCells/><x:Anchor>1, 15, 0, 2, 3, 15, 3, 16</x:Anchor><x:AutoFill>False</x:AutoFill>"
            + "<x:Row>4</x:Row><x:Column>2</x:Column></xml-fragment>";
    private static final BigInteger FOUR = BigInteger.valueOf(4);

    @Test
    public void parsesACommentsClientData() throws Exception
    {
        CtClientData data = CtClientData.Factory.parse(NOTE);
        assertEquals(STObjectType.NOTE, data.getObjectType());
        // The empty MoveWithCells element is the only flag present, so the Flag1 list holds one
        // blank value, X.
        assertEquals(Arrays.asList(STTrueFalseBlank.X), data.getFlag1List());
        assertEquals("1, 15, 0, 2, 3, 15, 3, 16", data.getText1Array(0));
        assertEquals(STTrueFalseBlank.FALSE, data.getFlag7Array(0));
        // Row 4 reads back as Count3 and Column 2 as Count4, both as BigInteger values.
        assertEquals(FOUR, data.getCount3Array(0));
        assertEquals(BigInteger.valueOf(2), data.getCount4Array(0));
        assertEquals(0, data.sizeOfFlag2Array());
    }

    @Test
    public void buildsOneThatReadsBackWhatWasSet() throws Exception
    {
        CtClientData built = CtClientData.Factory.newInstance();
        built.setObjectType(STObjectType.NOTE);
        built.addCount4(BigInteger.ONE);
        built.addCount3(FOUR);
        built.addText1("1, 15, 0, 2, 3, 15, 3, 16");
        built.addNewNumber1().setBigIntegerValue(BigInteger.TEN);
        built.setCfArray(new STCF.Enum[] {STCF.BITMAP});

        // toString prints the fragment form, so parsing it back checks what each setter wrote.
        CtClientData data = CtClientData.Factory.parse(built.toString());
        assertEquals("Note", data.xgetObjectType().getStringValue());
        assertEquals(FOUR, data.getCount3Array(0));
        assertEquals(BigInteger.ONE, data.getCount4Array(0));
        assertEquals("1, 15, 0, 2, 3, 15, 3, 16", data.getText1Array(0));
        assertEquals(BigInteger.TEN, data.xgetNumber1Array(0).getBigIntegerValue());
        assertEquals(STCF.BITMAP, data.getCfArray()[0]);
    }

    @Test
    public void blankFlagsAreEmptyElements() throws Exception
    {
        CtClientData data = CtClientData.Factory.parse(NOTE);
        // A blank flag's text is empty, and the enum value X stands for it.
        assertEquals("", data.xgetFlag1Array(0).getStringValue());
        data.setFlag7Array(0, STTrueFalseBlank.X);
        data.addNewFlag2();
        assertEquals(STTrueFalseBlank.X, data.getFlag2Array(0));
        // After Flag7 is set to X, AutoFill is written as an empty element.
        assertTrue(data.toString().contains("<x:AutoFill/>"));
        // Text outside the enumeration gives null from forString rather than an exception.
        assertEquals(null, STTrueFalseBlank.Enum.forString("yes"));
    }

    @Test
    public void validationRejectsWhatTheSchemaForbids() throws Exception
    {
        assertTrue(CtClientData.Factory.parse(NOTE).validate());
        // Each variant breaks one rule: an AutoFill value outside the enum, a non-numeric Row, an
        // unknown ObjectType, a renamed element (both tags change), a ScriptLanguage of -1 in
        // place of Row, and a missing ObjectType.
        String[] bad = {NOTE.replace("False", "no"), NOTE.replace(">4<", ">four<"), NOTE.replace("Note", "Memo"),
                NOTE.replace("Row>", "Rows>"), NOTE.replace("<x:Row>4</x:Row>", "<x:ScriptLanguage>-1</x:ScriptLanguage>"),
                NOTE.replace(" ObjectType=\"Note\"", "")};
        for (String xml : bad)
            assertFalse(xml, CtClientData.Factory.parse(xml).validate());
    }
}
