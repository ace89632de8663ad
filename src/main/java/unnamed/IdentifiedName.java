/*
 * Immutable name and integer id pair, returned unchanged through the NamedEntity getters getName
 * and getId.
 */
package unnamed;

public final class IdentifiedName extends NamedEntity
{
    public final String name;
    public final int id;
    
    public IdentifiedName(final String name, final int id) {
        this.name = name;
        this.id = id;
    }
    
    @Override
    public final int getId() {
        return this.id;
    }
    
    @Override
    public final String getName() {
        return this.name;
    }
}
