package in.til.core.integrations;

/**
 * Common type of the objects handed through TilSDK to an integration.
 */
public abstract class AbstractTIL {
}
