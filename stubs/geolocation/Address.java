// Stand-in for the location SDK's address (a plain stand-in: a device is not rebuilt).
package geolocation;

public class Address {
    public final String address;

    public Address(String address) {
        this.address = address;
    }
}
