/*
 * Unit tests for the static methods of DataMasking: hashing, card masking, random strings, AES and
 * DES round trips, number blurring, IP address and date creation, and default values. Each test
 * calls the methods directly, and the only shared state is the fixed AES key. Bad input is
 * reported by returned message strings rather than exceptions, so the tests compare those exact
 * texts. Random results are checked against patterns or bounds, often over many repeated calls,
 * not against exact values.
 */
package routines;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class DataMaskingTest {

    /**
     * A 16-byte key used for both encrypting and decrypting, so the fixed cipher text on the next
     * lines stays reproducible.
     */
    private static final byte[] AES_KEY = "0123456789abcdef".getBytes();

    @Test
    void hashesMatchKnownDigests() throws Exception {
        assertEquals("da853b0d3f88d99b30283a69e6ded6bb", DataMasking.createMD2("abc"));
        assertEquals("900150983cd24fb0d6963f7d28e17f72", DataMasking.createMD5("abc"));
        // A null input gives a message string in place of a digest, with no exception thrown.
        assertEquals("Input String for MD2 calculation is missing", DataMasking.createMD2(null));
        assertEquals("Input String for MD5 calculation is missing", DataMasking.createMD5(null));
    }

    @Test
    void masksCardNumberOfSixteenCharactersOnly() {
        assertEquals("4111********1111", DataMasking.maskCreditCardNumber("4111111111111111", "*"));
        // Fifteen digits are rejected, so exactly 16 characters are needed before any masking
        // happens.
        assertEquals("No Credit Card Number - length not 16 char",
                DataMasking.maskCreditCardNumber("411111111111111", "*"));
        assertEquals(DataMasking.NULL_PARAMETER_MESSAGE, DataMasking.maskCreditCardNumber(null, "*"));
    }

    @Test
    void createsRandomStringsFromAllowedCharacters() {
        assertTrue(DataMasking.createRandomString(20).matches("[a-zA-Z0-9]{20}"));
        assertTrue(DataMasking.createRandomString(10, "ab").matches("[ab]{10}"));
        // A zero length and an empty set of allowed characters each give an error text, not an
        // empty string.
        assertEquals("Length of valueLength must be greater than 0", DataMasking.createRandomString(0));
        assertEquals("Length of allowedChars must be greater than 0 and not be null",
                DataMasking.createRandomString(5, ""));
    }

    @Test
    void aesEncryptsLikeStandardAesEcbAndDecryptsLongValues() throws Exception {
        assertEquals("gWw+4H3MeCbNGjEwCRte5d==", DataMasking.encryptAES("hello world", AES_KEY));
        assertEquals("hello world", DataMasking.decryptAES("gWw+4H3MeCbNGjEwCRte5d==", AES_KEY));
        String longValue = "a value long enough that its cipher text runs over one Base64 line";
        // Round trip on a value longer than the fixed vector, covering cipher text whose Base64
        // form may span more than one line.
        assertEquals(longValue, DataMasking.decryptAES(DataMasking.encryptAES(longValue, AES_KEY), AES_KEY));
        assertEquals(DataMasking.NULL_PARAMETER_MESSAGE, DataMasking.encryptAES(null, AES_KEY));
        assertEquals(DataMasking.EMPTY_PARAMETER_MESSAGE, DataMasking.encryptAES("", AES_KEY));
        assertEquals(DataMasking.NULL_PARAMETER_MESSAGE, DataMasking.decryptAES("x", null));
        assertEquals(DataMasking.EMPTY_PARAMETER_MESSAGE, DataMasking.decryptAES("", AES_KEY));
    }

    @Test
    void desEncryptsLikeStandardDesEcbAndDecryptsBack() throws Exception {
        assertEquals("jEN8QKkZCAyI19qeUIIjSV==", DataMasking.encryptDES("John Smith", "secret12"));
        assertEquals("John Smith", DataMasking.decryptDES("jEN8QKkZCAyI19qeUIIjSV==", "secret12"));
        // Round trip with non-ASCII letters checks that the character encoding survives encryption
        // and decryption.
        assertEquals("Müller Zoë", DataMasking.decryptDES(DataMasking.encryptDES("Müller Zoë", "secret12"), "secret12"));
        assertEquals(DataMasking.NULL_PARAMETER_MESSAGE, DataMasking.encryptDES("x", null));
        assertEquals(DataMasking.EMPTY_PARAMETER_MESSAGE, DataMasking.encryptDES("", "secret12"));
        assertEquals(DataMasking.NULL_PARAMETER_MESSAGE, DataMasking.decryptDES(null, "secret12"));
        assertEquals(DataMasking.EMPTY_PARAMETER_MESSAGE, DataMasking.decryptDES("", "secret12"));
    }

    @Test
    void blursNumbersWithinRangeAndKeepsThemWhenRangeIsReversed() {
        // Blurring is random, so 200 repetitions only test that each result stays inside the
        // inclusive bounds.
        for (int i = 0; i < 200; i++) {
            int blurredInt = DataMasking.blurNumber(100, -5, 5);
            assertTrue(blurredInt >= 95 && blurredInt <= 105, "int " + blurredInt);
            // A range of 1 to 3 on 100 must give 101 to 103, so the offset is added to the value,
            // not used in its place.
            long blurredLong = DataMasking.blurNumber(100L, 1, 3);
            assertTrue(blurredLong >= 101 && blurredLong <= 103, "long " + blurredLong);
            double blurredDouble = DataMasking.blurNumber(100.0, -5, 5);
            assertTrue(blurredDouble >= 95 && blurredDouble <= 105, "double " + blurredDouble);
            float blurredFloat = DataMasking.blurNumber(100.0f, -5, 5);
            assertTrue(blurredFloat >= 95 && blurredFloat <= 105, "float " + blurredFloat);
        }
        // With a reversed range, where min is above max, every overload returns the value
        // unchanged.
        assertEquals(100, DataMasking.blurNumber(100, 5, -5));
        assertEquals(100L, DataMasking.blurNumber(100L, 5, -5));
        assertEquals(100.0, DataMasking.blurNumber(100.0, 5, -5));
        assertEquals(100.0f, DataMasking.blurNumber(100.0f, 5, -5));
    }

    @Test
    void createsIpAddresses() {
        String octet = "(25[0-5]|2[0-4]\\d|1\\d\\d|[1-9]?\\d)";
        // The octet pattern accepts 0 to 255 without leading zeros, so all four parts must be
        // valid octets.
        assertTrue(DataMasking.createIPAddress().matches(octet + "(\\." + octet + "){3}"));
        // Only the last two octets are replaced. The leading 192.168 must stay.
        assertTrue(DataMasking.createIPAddressKeepDomain("192.168.10.20").matches("192\\.168\\." + octet + "\\." + octet));
        assertEquals(DataMasking.NULL_PARAMETER_MESSAGE, DataMasking.createIPAddressKeepDomain(null));
        assertEquals("No IP address - fewer than two dots", DataMasking.createIPAddressKeepDomain("localhost"));
    }

    @Test
    void createsRandomDatesInTheYearsAsked() {
        for (int i = 0; i < 2000; i++) {
            String date = DataMasking.createRandomDate(1980, 2000);
            // The date string ends with a four-digit year, taken from its last four characters.
            int year = Integer.parseInt(date.substring(date.length() - 4));
            // Years from 1980 up to but not including 2000 pass, so the upper year is exclusive.
            assertTrue(year >= 1980 && year < 2000, date);
            String dateInOneYear = DataMasking.createRandomDate(1980, 1981);
            // A one-year range must always give 1980, so no generated day may roll back into the
            // year before.
            assertTrue(dateInOneYear.endsWith(" 1980"), "day 0 falls in the year before: " + dateInOneYear);
        }
    }

    @Test
    void setsDefaultValueForEmptyString() {
        assertEquals("abc", DataMasking.setDefaultValue("abc"));
        // An empty string gets the placeholder text, while a non-empty one is returned unchanged.
        assertEquals("No default value", DataMasking.setDefaultValue(""));
    }
}
