// Stand-in for the listener of the in-scene ad view (advertising.view): told when the ad loads, is
// shown, is clicked and is dismissed, with its placement and ad type.
package advertising.view;

public interface AdListener {
    void onClick(String placement, String adTypeName);

    void onLoad(String placement, String adTypeName);

    void onShow(String placement, String adTypeName);

    void onDismiss(String placement, String adTypeName);
}
