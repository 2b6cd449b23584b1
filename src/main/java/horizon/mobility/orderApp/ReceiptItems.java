/*
 * Plain data holder for one voucher line of a receipt: the balance, adjusted and pending amounts,
 * plus the voucher's series, number, reference, transaction and date. ReceiptData fills it from
 * the receipt-items cursor and finds lines by VouchNo when removing them.
 */
package horizon.mobility.orderApp;

public class ReceiptItems 
{
	private Double BalanceAmount;
	private Double AdjustedAmount;
	private Double PendingAmount;
	/**
	 * Series and Vno joined as text. It is the key ReceiptData compares when removing a line.
	 */
	private String VouchNo;
	private String Series;
	private int Vno;
	private int ReferenceId;
	private int Trn;
	private String TranDate;

	/**
	 * The three amounts start at 0.0 rather than null, so reading them before any setter is called
	 * yields zero.
	 */
	public ReceiptItems()
	{
		BalanceAmount=0.0;
		AdjustedAmount=0.0;
		PendingAmount=0.0;
	}
		
	public Double getBalanceAmount() 
	{
		return BalanceAmount;
	}
	public void setBalanceAmount(Double BalanceAmount)
	{
		this.BalanceAmount = BalanceAmount;
	}
	public Double getPendingAmound()
	{
		return PendingAmount;
	}
	public void setPendingAmound(Double PendingAmount)
	{		
		this.PendingAmount = PendingAmount;
	}
	public Double getAdjustedAmount() 
	{
		return AdjustedAmount;
	}

	public void setAdjustedAmount(Double AdjustedAmount) 
	{
		this.AdjustedAmount = AdjustedAmount;
	}

	public String getVouchNo() 
	{
		return VouchNo;
	} 

	public void setVouchNo(String VouchNo)
	{
		this.VouchNo=VouchNo;
	}
	
	public String getSeries() 
	{
		return Series;
	} 

	public void setSeries(String Series)
	{
		this.Series=Series;
	}
	
	public int getVno() 
	{	
		return Vno;
	} 

	public void setVno(int Vno)
	{
		this.Vno=Vno;
	}
	
	public int getReferenceId() 
	{	
		return ReferenceId;
	} 
	public void setReferenceId(int ReferenceId)
	{
		this.ReferenceId=ReferenceId;
	}
	public int getTrn() 
	{
		return Trn;
	} 
	public void setTrn(int Trn) 
	{
		this.Trn=Trn;
	}	
	public String getTranDate() 
	{
		return TranDate;
	} 

	public void setTranDate(String TranDate)
	{
		this.TranDate=TranDate;
	}
}
