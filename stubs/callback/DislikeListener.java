// Stand-in for the Coohua ad SDK's dislike listener (a plain stand-in: ad services are not rebuilt).
package callback;

public interface DislikeListener {
    void onSelected(int position, String value);

    void onCancel();
}
