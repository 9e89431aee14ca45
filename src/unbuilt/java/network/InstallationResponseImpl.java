/*
 * Immutable value holder for an installation response: uri, fid, refresh token, auth token and
 * response code, all of them nullable. equals and hashCode work field by field, and equals accepts
 * any InstallationResponse by reading it through its getters. toBuilder copies the current values
 * into a mutable InstallationResponseBuilder whose setters chain. build creates a new instance
 * without checking any field, so an all-null response is allowed.
 */
package network;

import annotation.Nullable;

public final class InstallationResponseImpl
        extends InstallationResponse {
    public final String uri;
    public final String fid;
    public final String refreshToken;
    public final TokenResult authToken;
    public final ResponseCode responseCode;

    /**
     * References are stored as given with no null checks. Null is a normal value for every field,
     * and both equals and hashCode handle it.
     */
    public InstallationResponseImpl(@Nullable String uri, @Nullable String fid, @Nullable String refreshToken,
                                    @Nullable TokenResult authToken, @Nullable ResponseCode responseCode) {
        this.uri = uri;
        this.fid = fid;
        this.refreshToken = refreshToken;
        this.authToken = authToken;
        this.responseCode = responseCode;
    }

    @Override
    @Nullable
    public TokenResult getAuthToken() {
        return this.authToken;
    }

    @Override
    @Nullable
    public String getFid() {
        return this.fid;
    }

    @Override
    @Nullable
    public String getRefreshToken() {
        return this.refreshToken;
    }

    @Override
    @Nullable
    public ResponseCode getResponseCode() {
        return this.responseCode;
    }

    /**
     * Fields are compared in the order uri, fid, refreshToken, authToken, responseCode, and the
     * first mismatch returns false. Two nulls count as equal; a null and a non-null do not.
     * Because the other side is read through getters, this object can equal a different
     * InstallationResponse implementation that holds the same values.
     */
    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (other instanceof InstallationResponse) {
            InstallationResponse installationResponse = (InstallationResponse) other;
            String value = this.uri;
            if (value == null ? installationResponse.getUri() == null : value.equals(installationResponse.getUri())) {
                value = this.fid;
                if (value == null ? installationResponse.getFid() == null : value.equals(installationResponse.getFid())) {
                    value = this.refreshToken;
                    if (value == null ? installationResponse.getRefreshToken() == null : value.equals(installationResponse.getRefreshToken())) {
                        TokenResult tokenResult = this.authToken;
                        if (tokenResult == null ? installationResponse.getAuthToken() == null : tokenResult.equals(installationResponse.getAuthToken())) {
                            ResponseCode responseCode = this.responseCode;
                            if (responseCode == null ? installationResponse.getResponseCode() == null : responseCode.equals(installationResponse.getResponseCode())) {
                                return true;
                            }
                        }
                    }
                }
            }
            return false;
        }
        // Reached for null and for any object that is not an InstallationResponse.
        return false;
    }

    @Override
    @Nullable
    public String getUri() {
        return this.uri;
    }

    @Override
    public Builder toBuilder() {
        return new InstallationResponseBuilder(this);
    }

    /**
     * Folds the fields in the same order equals uses: XOR in a field's hash (0 for null), then
     * multiply by 1000003, letting int overflow wrap. The final field is XORed without a last
     * multiply. Example: if uri's hash is 3, the first step gives (3 ^ 1000003) * 1000003 =
     * 1000000 * 1000003, which wraps. Equal instances of this class produce equal hashes.
     */
    public int hashCode() {
        String value = this.uri;
        int responseCodeHash = 0;
        int fieldHash = value == null ? 0 : value.hashCode();
        int hash = (fieldHash ^ 1000003) * 1000003;
        value = this.fid;
        fieldHash = value == null ? 0 : value.hashCode();
        hash = (hash ^ fieldHash) * 1000003;
        value = this.refreshToken;
        fieldHash = value == null ? 0 : value.hashCode();
        Object field = this.authToken;
        // refreshToken's step and authToken's step share this line: XOR refreshToken, multiply,
        // XOR authToken's hash, then multiply again.
        hash = ((hash ^ fieldHash) * 1000003 ^ (field == null ? 0 : field.hashCode())) * 1000003;
        field = this.responseCode;
        // A null responseCode leaves responseCodeHash at 0, the same way null contributes for the
        // other fields.
        if (field != null) {
            responseCodeHash = field.hashCode();
        }
        return hash ^ responseCodeHash;
    }

    /**
     * Lists all five fields in declaration order. A null field is appended as the text null, and
     * authToken and responseCode supply their own toString.
     */
    public String toString() {
        String uri = this.uri;
        String fid = this.fid;
        String refreshToken = this.refreshToken;
        TokenResult tokenResult = this.authToken;
        ResponseCode responseCode = this.responseCode;
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("InstallationResponse{uri=");
        stringBuilder.append(uri);
        stringBuilder.append(", fid=");
        stringBuilder.append(fid);
        stringBuilder.append(", refreshToken=");
        stringBuilder.append(refreshToken);
        stringBuilder.append(", authToken=");
        stringBuilder.append((Object) tokenResult);
        stringBuilder.append(", responseCode=");
        stringBuilder.append((Object) responseCode);
        stringBuilder.append("}");
        return stringBuilder.toString();
    }

    /**
     * Mutable counterpart used by toBuilder. With the no-arg constructor every field starts as
     * null, and each setter returns this same builder so calls can be chained.
     */
    public static final class InstallationResponseBuilder
            extends Builder {
        public String uri;
        public String fid;
        public String refreshToken;
        public TokenResult authToken;
        public ResponseCode responseCode;

        public InstallationResponseBuilder() {
        }

        /**
         * Reads values only through getters, so it can start from any InstallationResponse
         * implementation.
         */
        public InstallationResponseBuilder(InstallationResponse installationResponse) {
            this.uri = installationResponse.getUri();
            this.fid = installationResponse.getFid();
            this.refreshToken = installationResponse.getRefreshToken();
            this.authToken = installationResponse.getAuthToken();
            this.responseCode = installationResponse.getResponseCode();
        }

        @Override
        public InstallationResponse build() {
            // No field is required here. The current values go straight into a new immutable
            // instance, so setter calls made afterwards do not change instances already built.
            return new InstallationResponseImpl(this.uri, this.fid, this.refreshToken, this.authToken, this.responseCode);
        }

        @Override
        public Builder setAuthToken(TokenResult tokenResult) {
            this.authToken = tokenResult;
            return this;
        }

        @Override
        public Builder setFid(String fid) {
            this.fid = fid;
            return this;
        }

        @Override
        public Builder setRefreshToken(String refreshToken) {
            this.refreshToken = refreshToken;
            return this;
        }

        @Override
        public Builder setResponseCode(ResponseCode responseCode) {
            this.responseCode = responseCode;
            return this;
        }

        @Override
        public Builder setUri(String uri) {
            this.uri = uri;
            return this;
        }
    }

}
