import routines.DataMasking;

/**
 * Masks one record given on the command line: card number, IP address, name and a number.
 * Run after the build: java -cp target/classes example/MaskRecord.java 4111111111111111 192.168.10.20 "Jane Doe" 52000
 */
public class MaskRecord {

    public static void main(String[] args) throws Exception {
        if (args.length != 4) {
            System.err.println("usage: MaskRecord <card number> <IP address> <name> <number>");
            System.exit(2);
        }
        byte[] aesKey = "0123456789abcdef".getBytes();
        String desKey = "secret12";
        String name = args[2];
        String aes = DataMasking.encryptAES(name, aesKey);
        String des = DataMasking.encryptDES(name, desKey);

        System.out.println("card:       " + DataMasking.maskCreditCardNumber(args[0], "*"));
        System.out.println("ip:         " + DataMasking.createIPAddressKeepDomain(args[1]));
        System.out.println("name md5:   " + DataMasking.createMD5(name));
        System.out.println("name aes:   " + aes + " -> " + DataMasking.decryptAES(aes, aesKey));
        System.out.println("name des:   " + des + " -> " + DataMasking.decryptDES(des, desKey));
        System.out.println("number:     " + DataMasking.blurNumber(Integer.parseInt(args[3]), -1000, 1000));
    }
}
