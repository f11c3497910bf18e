// Stand-in for the consent SDK's consent information result (compile-level).
package results;

public interface ConsentInformation {
    Object getResult();
}
