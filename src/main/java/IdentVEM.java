/**
 * Bundles a name, network address, port and version string, all assigned by the constructor.
 */
class IdentVEM {

    String name;
    java.net.InetAddress address;
    int port;
    String version;

    IdentVEM(String _name, java.net.InetAddress addr, int _port, String _version) {
        name = _name;
        address = addr;
        port = _port;
        version = _version;
    }
}
