// Stand-in for the bank-card payment service (billing): unpaid unless a test's own call sets it paid.
package bankpay;

import com.nornenix.im.bean.redpacket.BankPaySuccess;

import java.util.Random;
import java.util.UUID;

public class BankCardPay {
    private static boolean paid;

    public static void setPaid(boolean paid) {
        BankCardPay.paid = paid;
    }

    /**
     * Charges the card; null when the charge is not paid.
     */
    public static BankPaySuccess pay(String money) {
        if (!paid) {
            return null;
        }
        return new BankPaySuccess(String.format("%06d", new Random().nextInt(1000000)), UUID.randomUUID().toString());
    }
}
