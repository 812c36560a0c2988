/*
 * A combo box whose items are Integer indexes into a list of IItemType objects, each drawn as one
 * row with several columns. The renderer asks each item for every named column through
 * getColString, showing an Image as an icon and a String as text. setItemList rebuilds the index
 * items when the list changes; the renderer reads the outer mItemList each time it paints, so it
 * draws from the current list.
 */
import java.awt.Component;
import java.awt.GridLayout;
import java.awt.Image;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.List;

import javax.swing.ImageIcon;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.ListCellRenderer;

//----------------------------------------------------
public class MultiColComboBox extends JComboBox
{
	static final String CLASSTAG = MultiColComboBox.class.getName();
	String[]					   mColNames;
	int							 mColCount;
	String						   mLangSelected;
	String						   mLangNameSelected;
	List<IItemType>				   mItemList = null;
	int							  mItemCount = 0;
	public ListCellRenderer	   mListCellRenderer;
	Integer[]					   mIntArray;

	public MultiColComboBox(String[] aColNames, List<IItemType> aItemList)
	{
		setItemList(aItemList);
		// At most four rows show before the popup scrolls.
		setMaximumRowCount(4);
		mColNames = aColNames;
		mColCount = mColNames.length;

		mListCellRenderer = new MultiColComboBoxRenderer(aColNames);
		setRenderer(mListCellRenderer);

		addItemListener(new ItemChangeListener());
	}

	public void setItemList(List<IItemType> aItemList) {
		// Old indexes are removed first; a list of three items then gives items 0, 1 and 2.
		removeAllItems();
		mItemList = aItemList;
		mItemCount = mItemList.size();
		mIntArray = new Integer[mItemCount];
		for (int i = 0; i < mItemCount; i++) {
			mIntArray[i] = new Integer(i);
			addItem(mIntArray[i]);
		}
	}

	//----------------------------------------------------
	class MultiColComboBoxRenderer extends JPanel implements ListCellRenderer
	{
		String[] mColNames = null;
		int mColCount = 0;
		JLabel[] mLabels;

		public MultiColComboBoxRenderer(String[] aColNames)
		{
			mColNames = aColNames;
			mColCount = mColNames.length;
			setOpaque(true);
			mLabels = new JLabel[mColCount];
			// Zero rows with mColCount columns makes GridLayout put all labels in a single row of
			// equal-width cells.
			setLayout(new GridLayout(0, mColCount));
			for (int x = 0; x < mColCount; x++)
			{
				mLabels[x] = new JLabel();
				mLabels[x].setOpaque(false);
				add(mLabels[x]);
			}
		}

		public Component getListCellRendererComponent(JList list, Object value, int  index, boolean	 isSelected, boolean  cellHasFocus)
		{
			int		 itemNo = ((Integer) value).intValue();
			if (isSelected)
			{
				setBackground(list.getSelectionBackground());
				setForeground(list.getSelectionForeground());
			}
			else
			{
				setBackground(list.getBackground());
				setForeground(list.getForeground());
			}

			for (int c = 0; c < mColCount; c++)
			{

				// For LangAttribs items, 'icon' gives an Image while 'name' and 'lang' give a
				// String; any other type shows as 'type?'.
				Object obj = mItemList.get(itemNo).getColString(mColNames[c]);
				if ( obj instanceof Image) {
					mLabels[c].setIcon(new ImageIcon( (Image) obj) );
				} else
				if ( obj instanceof String)
				{
					mLabels[c].setText((String) obj);
				}
				else {
					mLabels[c].setText("type?");
				}

			}
			return this;
		}
	}

	//----------------------------------------------------
	class ItemChangeListener implements ItemListener
	{
		//	Reacts only when a new item has been selected.
		public void itemStateChanged(ItemEvent event)
		{
			if (event.getStateChange() == ItemEvent.SELECTED)
			{
				int	  i = ((Integer) event.getItem()).intValue();
			}
		}
	}
}
