package quaviTo;

import org.apache.xmlbeans.StringEnumAbstractBase;
import org.apache.xmlbeans.ch;

/**
 * An XML ST_TrueFalseBlank(@urn:schemas-microsoft-com:office:excel): a flag that may be left blank.
 */
public interface STTrueFalseBlank extends ch
{
    final class Enum extends StringEnumAbstractBase
    {
        public static final Enum TRUE = new Enum("True", 1);
        public static final Enum T = new Enum("t", 2);
        public static final Enum FALSE = new Enum("False", 3);
        public static final Enum F = new Enum("f", 4);
        public static final Enum BLANK = new Enum("", 5);

        private static final Table TABLE = new Table(new Enum[] {TRUE, T, FALSE, F, BLANK});

        public static Enum forString(String s)
        {
            return (Enum) TABLE.forString(s);
        }

        private Enum(String s, int i)
        {
            super(s, i);
        }
    }
}
