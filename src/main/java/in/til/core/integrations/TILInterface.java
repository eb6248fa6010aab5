package in.til.core.integrations;

/**
 * Callback passed with every TilSDK call; told when the call could not reach its integration.
 */
public interface TILInterface {
    void onSdkFailure(TILSDKExceptionDto exceptionDto);
}
