/*
 * Immutable value holding a pack storage method, a path and an assets path, with equality, hashing
 * and a text form over all three fields. equals accepts any AssetPackLocation and compares through
 * its accessors, so it can match other implementations of the type.
 */
package unnamed;

public final class FixedAssetPackLocation extends AssetPackLocation {
    public final int packStorageMethod;
    public final String path;
    public final String assetsPath;

    public FixedAssetPackLocation(int packStorageMethod, String path, String assetsPath) {
        this.packStorageMethod = packStorageMethod;
        this.path = path;
        this.assetsPath = assetsPath;
    }

    @Override
    public final int packStorageMethod() {
        return this.packStorageMethod;
    }

    @Override
    public final String path() {
        return this.path;
    }

    @Override
    public final String assetsPath() {
        return this.assetsPath;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof AssetPackLocation) {
            AssetPackLocation other = (AssetPackLocation) obj;
            if (this.packStorageMethod == other.packStorageMethod()) {
                String str = this.path;
                // Null strings are equal only to null, and non-null strings are compared by
                // content.
                if (str == null ? other.path() == null : str.equals(other.path())) {
                    String str2 = this.assetsPath;
                    if (str2 == null ? other.assetsPath() == null : str2.equals(other.assetsPath())) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int i = this.packStorageMethod;
        String str = this.path;
        int pathHash = str == null ? 0 : str.hashCode();
        String str2 = this.assetsPath;
        // Each field is folded in with XOR and then multiplied by 1000003, with null strings
        // counting as 0 and overflow wrapping. For example, method 1 with both strings null gives
        // (1 ^ 1000003) = 1000002, times 1000003, XOR 0, times 1000003, XOR 0.
        return (((((i ^ 1000003) * 1000003) ^ pathHash) * 1000003) ^ (str2 != null ? str2.hashCode() : 0));
    }

    @Override
    public final String toString() {
        int i = this.packStorageMethod;
        String str = this.path;
        String str2 = this.assetsPath;
        // The capacity is the two string lengths plus 72 spare characters for the fixed text and
        // the number. A null string counts as the four characters "null", which is what append
        // writes for it.
        StringBuilder sb = new StringBuilder(String.valueOf(str).length() + 72 + String.valueOf(str2).length());
        sb.append("AssetPackLocation{packStorageMethod=");
        sb.append(i);
        sb.append(", path=");
        sb.append(str);
        sb.append(", assetsPath=");
        sb.append(str2);
        sb.append("}");
        return sb.toString();
    }
}
