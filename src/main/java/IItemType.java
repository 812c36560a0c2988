/**
 * Supplies an item's value for a named display column.
 */
interface IItemType {
    public Object getColString(String aColName);
}
