package unnamed;

// Styleable attribute ids in declaration order.
public abstract class AttrIds {
    /**
     * Order matters: styled attribute indexes are positions in this array.
     */
    public static final int[] attributes = {16842948, 16842987, 16842993, 2130968785, 2130968786, 2130968787,
            2130968788, 2130968789, 2130968836, 2130968909, 2130968957, 2130968973};
}
