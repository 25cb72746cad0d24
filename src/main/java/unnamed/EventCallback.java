/*
 * Single-method callback that is handed a DonationBinding to process.
 */
package unnamed;

public interface EventCallback {
    void handle(DonationBinding donationBinding);
}
