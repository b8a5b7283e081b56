/*
 * Holds a corrections key message: a version, a reserved value, and hashes of the encryption and
 * signing keys, each kept both as a short and as a string. The short and string forms are set by
 * separate Builder calls. Nothing here derives one form from the other or checks that they match.
 * build copies the Builder's fields into the immutable object.
 */
package com.brivano.ls.lib.nodes.gnss;

import java.io.Serializable;

public class GnssCorrKeysConfig implements Serializable
{
    private final int msgVersion;
    private final int reserved;
    /**
     * A short holds -32768 to 32767, so an unsigned 16-bit value above 32767 must be cast and then
     * reads back as negative; for example, 0xFFFF reads as -1.
     */
    private final short cryptKeyHash;
    private final short signKeyHash;
    /**
     * Set independently of cryptKeyHash, and null when its setter is never called.
     */
    private final String cryptKeyHashString;
    private final String signKeyHashString;

    private GnssCorrKeysConfig(Builder builder)
    {
        msgVersion = builder.msgVersion;
        reserved = builder.reserved;
        cryptKeyHash = builder.cryptKeyHash;
        signKeyHash = builder.signKeyHash;
        cryptKeyHashString = builder.cryptKeyHashString;
        signKeyHashString = builder.signKeyHashString;
    }

    public final short getCryptKeyHash()
    {
        return cryptKeyHash;
    }

    public final String getCryptKeyHashString()
    {
        return cryptKeyHashString;
    }

    public final int getMsgVersion()
    {
        return msgVersion;
    }

    public final int getReserved()
    {
        return reserved;
    }

    public final short getSignKeyHash()
    {
        return signKeyHash;
    }

    public final String getSignKeyHashString()
    {
        return signKeyHashString;
    }

    @Override
    public final String toString()
    {
        return "GnssCorrKeysConfig{" +
                "msgVersion=" + msgVersion +
                ", reserved=" + reserved +
                ", cryptKeyHash=" + cryptKeyHash +
                ", signKeyHash=" + signKeyHash +
                ", cryptKeyHashString='" + cryptKeyHashString + '\'' +
                ", signKeyHashString='" + signKeyHashString + '\'' +
                '}';
    }

    public static class Builder
    {
        private int msgVersion;
        private int reserved;
        private short cryptKeyHash;
        private short signKeyHash;
        private String cryptKeyHashString;
        private String signKeyHashString;

        /**
         * Unset fields keep their defaults: 0 for the numbers and null for the strings.
         */
        public final GnssCorrKeysConfig build()
        {
            return new GnssCorrKeysConfig(this);
        }

        public final Builder setCryptKeyHash(short cryptKeyHash)
        {
            this.cryptKeyHash = cryptKeyHash;
            return this;
        }

        public final Builder setCryptKeyHashString(String cryptKeyHashString)
        {
            this.cryptKeyHashString = cryptKeyHashString;
            return this;
        }

        public final Builder setMsgVersion(int msgVersion)
        {
            this.msgVersion = msgVersion;
            return this;
        }

        public final Builder setReserved(int reserved)
        {
            this.reserved = reserved;
            return this;
        }

        public final Builder setSignKeyHash(short signKeyHash)
        {
            this.signKeyHash = signKeyHash;
            return this;
        }

        public final Builder setSignKeyHashString(String signKeyHashString)
        {
            this.signKeyHashString = signKeyHashString;
            return this;
        }

        /**
         * Prints the same fields in the same form as the built object's toString, so a partly
         * filled builder can be logged before build.
         */
        @Override
        public final String toString()
        {
            return "Builder{" +
                    "msgVersion=" + msgVersion +
                    ", reserved=" + reserved +
                    ", cryptKeyHash=" + cryptKeyHash +
                    ", signKeyHash=" + signKeyHash +
                    ", cryptKeyHashString='" + cryptKeyHashString + '\'' +
                    ", signKeyHashString='" + signKeyHashString + '\'' +
                    '}';
        }
    }
}
