/*
 * Immutable value holder for a token result: a nullable token string, a primitive expiration
 * timestamp and a nullable response code. equals and hashCode cover all three fields, and equals
 * accepts any TokenResult through its getters. TokenResultBuilder keeps the timestamp as a boxed
 * Long so an unset value can be detected, and build refuses to create a result until the timestamp
 * is set.
 */
package network;

import annotation.BinderConfig;
import annotation.Nullable;

public final class TokenResultImpl
        extends TokenResult {
    public final String token;
    public final long tokenExpirationTimestamp;
    public final TokenResult.ResponseCode responseCode;

    /**
     * The timestamp is primitive here, so every built result carries one; only token and
     * responseCode can be null.
     */
    public TokenResultImpl(@Nullable String token, long tokenExpirationTimestamp, @Nullable TokenResult.ResponseCode responseCode) {
        this.token = token;
        this.tokenExpirationTimestamp = tokenExpirationTimestamp;
        this.responseCode = responseCode;
    }

    @Override
    @Nullable
    public TokenResult.ResponseCode getResponseCode() {
        return this.responseCode;
    }

    @Override
    @Nullable
    public String getToken() {
        return this.token;
    }

    @Override
    @BinderConfig
    public long getTokenExpirationTimestamp() {
        return this.tokenExpirationTimestamp;
    }

    /**
     * Compares token, then the timestamp with ==, then responseCode, returning false at the first
     * mismatch. Nulls match only nulls, and any TokenResult implementation with the same three
     * values counts as equal.
     */
    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (other instanceof TokenResult) {
            TokenResult tokenResult = (TokenResult) other;
            String value = this.token;
            if (value == null ? tokenResult.getToken() == null : value.equals(tokenResult.getToken())) {
                if (this.tokenExpirationTimestamp == tokenResult.getTokenExpirationTimestamp()) {
                    TokenResult.ResponseCode responseCode = this.responseCode;
                    if (responseCode == null ? tokenResult.getResponseCode() == null : responseCode.equals(tokenResult.getResponseCode())) {
                        return true;
                    }
                }
            }
            return false;
        }
        return false;
    }

    public int hashCode() {
        String value = this.token;
        int responseCodeHash = 0;
        int tokenHash = value == null ? 0 : value.hashCode();
        long timestamp = this.tokenExpirationTimestamp;
        int hash = (tokenHash ^ 1000003) * 1000003;
        // Same folding as Long.hashCode: the high 32 bits are XORed onto the low bits before
        // truncating. For example, 4294967301 (2^32 + 5) becomes 5 ^ 1 = 4.
        int timestampHash = (int) (timestamp ^ timestamp >>> 32);
        TokenResult.ResponseCode code = this.responseCode;
        if (code != null) {
            responseCodeHash = code.hashCode();
        }
        // Each step XORs in a field hash and multiplies by 1000003. The response code is XORed
        // last without a multiply, and a null code contributes 0.
        return (hash ^ timestampHash) * 1000003 ^ responseCodeHash;
    }

    @Override
    public TokenResult.Builder toBuilder() {
        return new TokenResultBuilder(this);
    }

    public String toString() {
        String token = this.token;
        long timestamp = this.tokenExpirationTimestamp;
        // String.valueOf turns a null responseCode into the text null, and append does the same
        // for a null token, so toString works on an all-null result.
        String responseCode = String.valueOf((Object) this.responseCode);
        return new StringBuilder().append("TokenResult{token=").append(token).append(", tokenExpirationTimestamp=").append(timestamp).append(", responseCode=").append(responseCode).append("}").toString();
    }

    /**
     * Every field is a reference so that null can mean never set. Only tokenExpirationTimestamp is
     * required at build time.
     */
    public static final class TokenResultBuilder
            extends TokenResult.Builder {
        public String token;
        public Long tokenExpirationTimestamp;
        public TokenResult.ResponseCode responseCode;

        public TokenResultBuilder() {
        }

        public TokenResultBuilder(TokenResult tokenResult) {
            this.token = tokenResult.getToken();
            // The getter's long is autoboxed here, so a builder made from an existing result
            // always has a timestamp, and build on it cannot throw.
            this.tokenExpirationTimestamp = tokenResult.getTokenExpirationTimestamp();
            this.responseCode = tokenResult.getResponseCode();
        }

        @Override
        public TokenResult build() {
            // Collects the names of missing required properties. The timestamp is the only
            // required one, so if it is unset build throws IllegalStateException with the message
            // "Missing required properties: tokenExpirationTimestamp". An unset token or response
            // code simply stays null in the result.
            String missing = "";
            if (this.tokenExpirationTimestamp == null) {
                String suffix = String.valueOf(missing);
                suffix = suffix.length() != 0 ? " tokenExpirationTimestamp".concat(suffix) : new String(" tokenExpirationTimestamp");
                missing = suffix;
            }
            if (missing.isEmpty()) {
                // The Long is unboxed here, which happens only once the timestamp is known to be
                // set, so it raises no NullPointerException.
                return new TokenResultImpl(this.token, this.tokenExpirationTimestamp, this.responseCode);
            }
            String message = String.valueOf(missing);
            throw new IllegalStateException(message.length() != 0 ? "Missing required properties:".concat(message) : new String("Missing required properties:"));
        }

        @Override
        public TokenResult.Builder setResponseCode(TokenResult.ResponseCode responseCode) {
            this.responseCode = responseCode;
            return this;
        }

        @Override
        public TokenResult.Builder setToken(String token) {
            this.token = token;
            return this;
        }

        @Override
        public TokenResult.Builder setTokenExpirationTimestamp(long tokenExpirationTimestamp) {
            this.tokenExpirationTimestamp = tokenExpirationTimestamp;
            return this;
        }
    }

}
