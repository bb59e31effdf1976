package routines;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.KeySpec;
import java.util.Base64;
import java.util.Calendar;
import java.util.Date;
import java.util.Random;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.SecretKeySpec;

public class DataMasking {

    static final String ALGO = "AES";
    static final String UNICODE_FORMAT = "UTF8";
    static final String DES_ENCRYPTION_SCHEME = "DES";
    
    public final static String NULL_PARAMETER_MESSAGE = "The parameter should not be null";
    public final static String EMPTY_PARAMETER_MESSAGE = "String is empty";
    
    static final Random random = new Random();
    static final Base64.Encoder b64Encoder = Base64.getMimeEncoder();
    static final Base64.Decoder b64Decoder = Base64.getMimeDecoder();
    

/**
 * Function to hash inputstring with md2
 * 
 * @param message
 *            the String to hash
 */
    public static String createMD2(String message) throws NoSuchAlgorithmException {
    	
    	if (message == null) {
        	return "Input String for MD2 calculation is missing";
    	}
    	
    	MessageDigest md2Instance = MessageDigest.getInstance("MD2");
        md2Instance.reset();
        md2Instance.update(message.getBytes());
        byte[] result = md2Instance.digest ();
        StringBuffer hexString = new StringBuffer();
        for (byte element : result) {
            if ((element <= 0x0F) && (element >= 0 ))
            	hexString.append("0");
            hexString.append(Integer.toHexString(0xFF & element));
        }
        return hexString.toString();
    }

    /**
     * Function to hash inputstring with md5
     * 
     * @param message
     *            the String to hash
     */
	public static String createMD5(String message) throws NoSuchAlgorithmException {

		if (message == null) {
			return "Input String for MD5 calculation is missing";
		}

		MessageDigest thisMD5 = MessageDigest.getInstance("MD5");
		thisMD5.reset();
		thisMD5.update(message.getBytes());
		byte[] result = thisMD5.digest();
		StringBuffer hexString = new StringBuffer();
		for (byte element : result) {
			if ((element <= 0x0F) && (element >= 0))
				hexString.append("0");
			hexString.append(Integer.toHexString(0xFF & element));
		}
		return hexString.toString();
	}
    
	/**
	 * Function to mask a 16 character Credit Card Number by replacing all but
	 * the first four and last four characters with the masking character
	 * 
	 * @param ccnum
	 *            the Credit Card Number to mask
	 * @param maskingChar
	 *            the String to put in place of each masked character
	 */
	public static String maskCreditCardNumber(String ccnum, String maskingChar) {

		if (ccnum == null || maskingChar == null) {
			return NULL_PARAMETER_MESSAGE;
		}

		int total = ccnum.length();
		int startlen = 4;
		int endlen = 4;
		int masklen = total - (startlen + endlen);
		if (ccnum.length() != 16) {
			return "No Credit Card Number - length not 16 char";
		}
		StringBuffer maskedbuf = new StringBuffer(ccnum.substring(0, startlen));
		for (int i = 0; i < masklen; i++) {
			maskedbuf.append(maskingChar);
		}
		maskedbuf.append(ccnum.substring(startlen + masklen, total));
		final String masked = maskedbuf.toString();
		return masked;
	}

    
	/**
	 * Function to create random string of the given length with all characters
	 * and numbers allowed
	 * 
	 * @param valueLength
	 *            the resulting string length
	 */
	public static String createRandomString(int valueLength) {

		final String allowedChars = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ1234567890";
		return createRandomString(valueLength, allowedChars);
	}

    /**
	 * Function to create random string of the given length and given allowed
	 * characters
	 * 
	 * @param valueLength
	 *            the resulting string length
	 * @param allowedChars
	 *            all characters allowed for resulting String
	 */
	public static String createRandomString(int valueLength, String allowedChars) {
    	
    	if (allowedChars == null || allowedChars.length() == 0) {
    		return "Length of allowedChars must be greater than 0 and not be null";
    	}
    	
    	String rdString = "";
    	if (valueLength == 0) {
    		return "Length of valueLength must be greater than 0";
    	} else {
    		StringBuffer buffer = new StringBuffer();

    		int maxChar = allowedChars.length();
    		int value = 0;
    		for (int i = 0; i <= valueLength - 1; i++) {
    			value = random.nextInt(maxChar);
    			buffer.append(allowedChars.charAt(value));
    			rdString = buffer.toString();
    		}
    	}
    	return rdString;
    }
	
    /**
	 * Function to AES encrypt the input String
	 * 
	 * @param encryptString
	 *            the String to encrypt
	 * @param keyValue
	 *            the encryption key as byte array
	 */
	public static String encryptAES(String encryptString, byte[] keyValue) throws NoSuchAlgorithmException,
			NoSuchPaddingException, InvalidKeyException, IllegalBlockSizeException, BadPaddingException {
		if (encryptString == null || keyValue == null) {
			return NULL_PARAMETER_MESSAGE;
		} else if (encryptString.length() == 0) {
			return EMPTY_PARAMETER_MESSAGE;
		}
		Key key = new SecretKeySpec(keyValue, ALGO);
		Cipher cipher = Cipher.getInstance(ALGO);
		cipher.init(Cipher.ENCRYPT_MODE, key);
		byte[] encVal = cipher.doFinal(encryptString.getBytes());
		String encryptedValue = b64Encoder.encodeToString(encVal);
		return encryptedValue;
	}

    
	/**
	 * Function to AES decrypt the input String
	 * 
	 * @param encryptedString
	 *            the String to decrypt
	 * @param keyValue
	 *            the decryption key as byte array
	 */
	public static String decryptAES(String encryptedString, byte[] keyValue)
			throws NoSuchAlgorithmException, NoSuchPaddingException, InvalidKeyException, IOException,
			IllegalBlockSizeException, BadPaddingException {
		if (encryptedString == null || keyValue == null) {
			return NULL_PARAMETER_MESSAGE;
		} else if (encryptedString.length() == 0) {
			return EMPTY_PARAMETER_MESSAGE;
		}
		Key key = new SecretKeySpec(keyValue, ALGO);
		Cipher cipher = Cipher.getInstance(ALGO);
		cipher.init(Cipher.DECRYPT_MODE, key);
		byte[] decodedValue = b64Decoder.decode(encryptedString);
		byte[] decValue = cipher.doFinal(decodedValue);
		String decryptedValue = new String(decValue);
		return decryptedValue;
	}
    
    /**
	 * Function to DES encrypt the input String
	 * 
	 * @param unencryptedString
	 *            the String to encrypt
	 * @param myEncryptionKey
	 *            the encryption key
	 */

	public static String encryptDES(String unencryptedString, String myEncryptionKey)
			throws UnsupportedEncodingException, NoSuchAlgorithmException, NoSuchPaddingException, InvalidKeyException,
			InvalidKeySpecException, IllegalBlockSizeException, BadPaddingException {
		if (unencryptedString == null || myEncryptionKey == null) {
			return NULL_PARAMETER_MESSAGE;
		} else if (unencryptedString.length() == 0) {
			return EMPTY_PARAMETER_MESSAGE;
		}
		String encryptedString = null;
		String myEncryptionScheme = DES_ENCRYPTION_SCHEME;
		byte[] keyAsBytes = myEncryptionKey.getBytes(UNICODE_FORMAT);
		KeySpec myKeySpec = new DESKeySpec(keyAsBytes);
		SecretKeyFactory mySecretKeyFactory = SecretKeyFactory.getInstance(myEncryptionScheme);
		Cipher encipher = Cipher.getInstance(myEncryptionScheme);
		SecretKey key = mySecretKeyFactory.generateSecret(myKeySpec);
		encipher.init(Cipher.ENCRYPT_MODE, key);
		byte[] plainText = unencryptedString.getBytes(UNICODE_FORMAT);
		byte[] encryptedText = encipher.doFinal(plainText);
		encryptedString = b64Encoder.encodeToString(encryptedText);
		return encryptedString;
	}
    
    /**
	 * Function to DES decrypt the input String
	 * 
	 * @param encryptedString
	 *            the String to decrypt
	 * @param myDecryptionKey
	 *            the decryption key
	 */
	public static String decryptDES(String encryptedString, String myDecryptionKey) throws InvalidKeyException,
			NoSuchAlgorithmException, NoSuchPaddingException, InvalidKeySpecException, IOException,
			IllegalBlockSizeException, BadPaddingException {
		if (encryptedString == null || myDecryptionKey == null) {
			return NULL_PARAMETER_MESSAGE;
		} else if (encryptedString.length() == 0) {
			return EMPTY_PARAMETER_MESSAGE;
		}
		String decryptedText = null;
		String myDecryptionScheme = DES_ENCRYPTION_SCHEME;
		byte[] keyAsBytes = myDecryptionKey.getBytes(UNICODE_FORMAT);
		KeySpec myKeySpec = new DESKeySpec(keyAsBytes);
		Cipher decipher = Cipher.getInstance(myDecryptionScheme);
		SecretKeyFactory mySecretKeyFactory = SecretKeyFactory.getInstance(myDecryptionScheme);
		SecretKey key = mySecretKeyFactory.generateSecret(myKeySpec);
		decipher.init(Cipher.DECRYPT_MODE, key);
		byte[] encryptedText = b64Decoder.decode(encryptedString);
		byte[] plainText = decipher.doFinal(encryptedText);
		decryptedText = new String(plainText, UNICODE_FORMAT);
		return decryptedText;
	}
    
	/**
	 * Function to create a blurred value from the given value by adding a
	 * random number between rangefrom and rangeto. The value is returned
	 * unchanged if rangeto is less than rangefrom.
	 * 
	 * @param basevalue
	 *            the base number to blur
	 * @param rangeto
	 *            the upper bound integer to blur
	 * @param rangefrom
	 *            the lower bound integer to blur
	 */
    public static int blurNumber(int basevalue, int rangefrom, int rangeto) {
		int range = rangeto - rangefrom;
		if (range < 0) {
			return basevalue;
		} else {
			int randomInt = random.nextInt(Math.abs(rangeto - rangefrom) + 1) + rangefrom;
			return basevalue + randomInt;
		}
	}
    
    /**
	 * Function to create a blurred value from the given value by adding a
	 * random number between rangefrom and rangeto. The value is returned
	 * unchanged if rangeto is less than rangefrom.
	 * 
	 * @param inputValue
	 *            the base number to blur
	 * @param rangeto
	 *            the upper bound integer to blur
	 * @param rangefrom
	 *            the lower bound integer to blur
	 */
    public static long blurNumber(long inputValue, int rangefrom, int rangeto) {
		int range = rangeto - rangefrom;
		if (range < 0) {
			return inputValue;
		} else {
			int randomInt = random.nextInt(Math.abs(rangeto - rangefrom) + 1) + rangefrom;
			return inputValue + randomInt;
		}
	}
    
    /**
	 * Function to create a blurred double number from the given value by
	 * adding a random number between rangefrom and rangeto. The value is
	 * returned unchanged if rangeto is less than rangefrom.
	 * 
	 * @param inputValue
	 *            the base number to blur
	 * @param rangeto
	 *            the upper bound integer to blur
	 * @param rangefrom
	 *            the lower bound integer to blur
	 */
	public static double blurNumber(double inputValue, int rangefrom, int rangeto) {
		double range = rangeto - rangefrom;
		if (range < 0) {
			return inputValue;
		} else {
			double randomOffset = random.nextDouble() * Math.abs(rangeto - rangefrom) + rangefrom;
			return inputValue + randomOffset;
		}
	}

	/**
	 * Function to create a blurred float number from the given value by
	 * adding a random number between rangefrom and rangeto. The value is
	 * returned unchanged if rangeto is less than rangefrom.
	 * 
	 * @param inputValue
	 *            the base number to blur
	 * @param rangeto
	 *            the upper bound integer to blur
	 * @param rangefrom
	 *            the lower bound integer to blur
	 */
	public static float blurNumber(float inputValue, int rangefrom, int rangeto) {
		float range = rangeto - rangefrom;
		if (range < 0) {
			return inputValue;
		} else {
			float randomOffset = random.nextFloat() * Math.abs(rangeto - rangefrom) + rangefrom;
			return inputValue + randomOffset;
		}
	}

	/**
	 * Function to create a random IP address
	 * 
	 */
	public static String createIPAddress() {
		int randomInt1 = random.nextInt(255);
		int randomInt2 = random.nextInt(255);
		int randomInt3 = random.nextInt(255);
		int randomInt4 = random.nextInt(255);

		String ip1 = String.valueOf(randomInt1);
		String ip2 = String.valueOf(randomInt2);
		String ip3 = String.valueOf(randomInt3);
		String ip4 = String.valueOf(randomInt4);

		String ip = ip1.concat(".").concat(ip2).concat(".").concat(ip3).concat(".").concat(ip4);
		return ip;
	}
    
    /**
	 * Function to create a random IP address but keep the first two parts
	 * of the given address
	 * 
	 * @param inputval
	 *            the String to neutralise
	 */
	public static String createIPAddressKeepDomain(String inputval) {

		if (inputval == null) {
			return NULL_PARAMETER_MESSAGE;
		}

		int firstDot = inputval.indexOf(".");
		int secondDot = inputval.indexOf(".", firstDot + 2);
		if (secondDot < 0) {
			return "No IP address - fewer than two dots";
		}
		String substr = inputval.substring(0, secondDot);

		int randomInt1 = random.nextInt(255);
		int randomInt2 = random.nextInt(255);

		String ip1 = String.valueOf(randomInt1);
		String ip2 = String.valueOf(randomInt2);

		String ip = substr.concat(".").concat(ip1).concat(".").concat(ip2);
		return ip;
	}

	/**
	 * Function to create a random date
	 * 
	 * @param yearFrom
	 *            the starting year
	 * @param yearTo
	 *            the ending year
	 */
	public static String createRandomDate(int yearFrom, int yearTo) {
		Calendar cal = Calendar.getInstance();
		int dayOfYear = random.nextInt(cal.getActualMaximum(Calendar.DAY_OF_YEAR) - 1) + 1;
		int year = yearFrom + random.nextInt(yearTo - yearFrom);

		cal.set(Calendar.YEAR, year);
		cal.set(Calendar.DAY_OF_YEAR, dayOfYear);
		Date randomDate = cal.getTime();
		return randomDate.toString();
	}

    /**
     * Function to return the given value as string, or "No default value"
     * if the value is null or empty
     * 
     * @param value
     *            the parameter to set default value
     */
    public static String setDefaultValue(String value) {
    	String initString = "";
    	String outString = initString + value;
    	int stringLength = outString.length();
    	if (value == null || stringLength == 0) {
    		return "No default value";
    	} else {
    		return outString;
    	}
    }

}
