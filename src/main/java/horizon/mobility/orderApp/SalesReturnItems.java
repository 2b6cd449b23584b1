/*
 * One sales return line holding the item, its MRP, the returned quantity and a damage flag.
 * FlagItem passes the item id to DBAdapter.UpdateItemFlag.
 */
package horizon.mobility.orderApp;

public class SalesReturnItems  {
	
	    private String ItemName;
	    private int ItemId = 0;
	    /**
	     * These are boxed, so a null passed to a setter would throw on unboxing in
	     * SalesReturnData's total, which multiplies MRP by quantity.
	     */
	    private Double ItemMrp = 0.0;
      private Double ReturnQuantity = 0.0;
        public  Boolean IsDamage = false;
	    
	

		public String getItemName() {
			return ItemName;
		}

		public void setItemName(String ItemName) {
			this.ItemName = ItemName;
		}

		public int getItemId() {
			return ItemId;
		}

		public void setItemId(int ItemId) {
			this.ItemId = ItemId;
		}

		public Double getItemMrp() {
			return ItemMrp;
		}

		public void setItemMrp(Double ItemMrp) {
			this.ItemMrp = ItemMrp;
		}

     public Double getreturnqty() {
         return ReturnQuantity;
     }

     public void setreturnqty(Double returnqty) {
         this.ReturnQuantity = returnqty;
     }

     public boolean getIsDamage() {
         return IsDamage;
     }

     public void setIsDamage(boolean IsDamage) {
         this.IsDamage = IsDamage;
     }

     public void FlagItem(int ItemID,DBAdapter dbHelper){
         dbHelper.UpdateItemFlag(ItemID);

     }
		
}
