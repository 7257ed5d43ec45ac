// Bridge: coil.request.Options (type only).
package imaging;

public class Options {
}
