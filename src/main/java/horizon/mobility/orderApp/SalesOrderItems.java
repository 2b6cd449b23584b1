/*
 * One order line: item id and name, rate, tax percent, ordered, free and replacement quantities,
 * discount and scheme inputs, and the totals derived from them. CalculateValues recomputes every
 * total and the remaining stock from the inputs, and the total getters round to two decimals. All
 * amounts are boxed Double, so a setter given null makes CalculateValues fail when it unboxes.
 */
package horizon.mobility.orderApp;

/**
 * 
 * Class holding details of item in an order
 * 
 * 
 */

public class SalesOrderItems {

	private int ItemId = 0;

	private String ItemName;

	/**
	 * When a line is loaded for editing, this holds stock plus the line's own ordered and free
	 * quantities; CurentStock is derived from it.
	 */
	private Double Stock = 0.0;

	private Double TaxPer = 0.0, ItemRate = 0.0, orderqty = 0.0, freeqty = 0.0,Replacemntqty=0.0;

	private Double DiscAmnt = 0.0, DiscPer = 0.0, DiscTotal = 0.0;

	private Double SchemeAmnt = 0.0, SchemePer = 0.0, SchemeTotal = 0.0;

	private Double ItemTotal = 0.0, TaxTotal = 0.0, TotalAmnt = 0.0;

	/**
	 * Set only by CalculateValues and stays 0 until the first call.
	 */
	private Double CurentStock = 0.0;

	private DBAdapter dbHelper;

	public Double getStock() {
		return Stock;
	}

	public void setStock(Double stock) {
		Stock = stock;
	}

	public String getItemName() {
		return ItemName;
	}

	public void setItemName(String itemName) {
		ItemName = itemName;
	}

	public int getItemId() {
		return ItemId;
	}

	public void setItemId(int itemId) {
		ItemId = itemId;
	}

	public Double getItemRate() {
		return ItemRate;
	}

	public void setItemRate(Double itemPrice) {
		ItemRate = itemPrice;
	}

	public Double getTaxPer() {
		return TaxPer;
	}

	public void setTaxPer(Double taxPer) {
		TaxPer = taxPer;
	}

	public Double getorderqty() {
		return orderqty;
	}

	public void setorderqty(Double qty) {
		this.orderqty = qty;
	}

	public Double getfreeqty() {
		return freeqty;
	}

	public void setfreeqty(Double freeqty) {
		this.freeqty = freeqty;
	}

	public Double getDiscAmnt() {
		return DiscAmnt;
	}

	public void setDiscAmnt(Double discAmnt) {
		DiscAmnt = discAmnt;
	}

	public Double getDiscPer() {
		return DiscPer;
	}

	public void setDiscPer(Double discPer) {
		DiscPer = discPer;
	}

	public Double getSchemeAmnt() {
		return SchemeAmnt;
	}

	public void setSchemeAmnt(Double schemeAmnt) {
		SchemeAmnt = schemeAmnt;
	}

	public Double getSchemePer() {
		return SchemePer;
	}

	public void setSchemePer(Double schemePer) {
		SchemePer = schemePer;
	}

	/**
	 * Any value set here is overwritten by the next CalculateValues.
	 */
	public void setTotalAmnt(Double totalAmnt) {
		TotalAmnt = totalAmnt;
	}

	/**
	 * Replacement Quantity
	 * 
	 */
	public Double getReplacemntqty() {
		return Replacemntqty;
	}

	public void setReplacemntqty(Double replacemntqty) {
		this.Replacemntqty = replacemntqty;
	}

	public Double getCurentStock() {
		return CurentStock;
	}

	public SalesOrderItems() {

	}

	// Totals rounded to two decimals

	public Double getSchemeTotal() {
		// Rounds half up to two decimals: 7.125 becomes 712.5, rounds to 713, and returns 7.13.
		return (Math.round(SchemeTotal * 100)) / 100.0;
	}


	public Double getItemTotal() {
		return (Math.round(ItemTotal * 100)) / 100.0;
	}

	public Double getDiscTotal() {
		return (Math.round(DiscTotal * 100)) / 100.0;
	}

	public Double getTaxTotal() {
		return (Math.round(TaxTotal * 100)) / 100.0;
	}

	public Double getTotalAmnt() {
		return (Math.round(TotalAmnt * 100)) / 100.0;
	}

	/**
	 * Tax and scheme are both taken on the amount after discount, and the scheme is subtracted
	 * after tax is added. For example, rate 10 and quantity 3 give 30; a discount of 2 plus 10%
	 * gives 5; 5% tax on 25 gives 1.25; a 4% scheme on 25 gives 1.00; the total is 25.25.
	 * Replacement quantity counts in no total or stock value.
	 */
	public void CalculateValues() {

		// Calculate the item total
		this.ItemTotal = this.ItemRate * this.orderqty;
		// Calculate the discount amount
		this.DiscTotal = (this.DiscAmnt) + ((this.ItemTotal) * (this.DiscPer / 100));
		// Calculate the tax
		this.TaxTotal = (this.ItemTotal - this.DiscTotal)
				* ((this.TaxPer / 100));
		// Calculate the scheme amount
		this.SchemeTotal = (this.SchemeAmnt) + ((this.ItemTotal - this.DiscTotal)
				* (this.SchemePer / 100));
		// Calculate the total

		this.TotalAmnt = (ItemTotal-DiscTotal)+ TaxTotal-SchemeTotal;

		// With Stock 26, order 3 and free 1, CurentStock becomes 22.
		this.CurentStock = this.Stock - this.orderqty - this.freeqty;

	}

	/**
	 * Uses the dbHelper passed in, not this object's field.
	 */
	public void FlagItem(int ItemID, DBAdapter dbHelper) {
		dbHelper.UpdateItemFlag(ItemID);
	}

}
