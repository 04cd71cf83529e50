// Stand-in for the Audience Network ad SDK, which this build cannot use.
package com.facebook.ads;

/**
 * This carries no code or message, unlike the SDK's AdError.
 */
public class AdError {
}
