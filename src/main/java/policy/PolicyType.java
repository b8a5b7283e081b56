package policy;

/**
 * Which page the policy screen shows: the privacy policy, the terms of use, or nothing.
 */
public enum PolicyType {
    PRIVACY_POLICY,
    TERMS_OF_USE,
    NO_USAGE
}
