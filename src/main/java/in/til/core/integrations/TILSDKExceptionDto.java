package in.til.core.integrations;

/**
 * Names the integration key whose lookup failed.
 */
public class TILSDKExceptionDto {
    public String key;

    public TILSDKExceptionDto(String key) {
        this.key = key;
    }
}
