-- Stand-in for the office's sync program: sample master data that it would write into the app's database.
INSERT INTO RouteTable (_id, Name, ListName) VALUES (1, 'North Route', 'North Route');
INSERT INTO RouteTable (_id, Name, ListName) VALUES (2, 'South Route', 'South Route');
INSERT INTO PricelistMaster (Id, Name, ListName) VALUES (1, 'Retail', 'Retail');
INSERT INTO CustomerTable (_id, Name, RouteId, Address, Outstanding, LastBillDate, PriceListId, ListName, SourceId)
  VALUES (1, 'Anand Stores', 1, 'Market Road', 5000, '01/12/2026', 1, 'Anand Stores', 101);
INSERT INTO CustomerTable (_id, Name, RouteId, Address, Outstanding, LastBillDate, PriceListId, ListName, SourceId)
  VALUES (2, 'Bharat Traders', 1, 'Station Road', 1200, '28/11/2026', 1, 'Bharat Traders', 102);
INSERT INTO CustomerTable (_id, Name, RouteId, Address, Outstanding, LastBillDate, PriceListId, ListName, SourceId)
  VALUES (3, 'City Mart', 2, 'Lake View', 0, '20/11/2026', 1, 'City Mart', 103);
INSERT INTO ItemCategoryTable (_id, CatName) VALUES (1, 'Beverages');
INSERT INTO ItemCategoryTable (_id, CatName) VALUES (2, 'Snacks');
INSERT INTO ItemTable (_id, Name, Code, Mrp, Stock, TaxPercent, Unit, CategoryId, ListName, SourceId)
  VALUES (1, 'Tea 250g', 'T250', 120, 50, 5, 'Pkt', 1, 'Tea 250g', 201);
INSERT INTO ItemTable (_id, Name, Code, Mrp, Stock, TaxPercent, Unit, CategoryId, ListName, SourceId)
  VALUES (2, 'Coffee 200g', 'C200', 180, 30, 5, 'Pkt', 1, 'Coffee 200g', 202);
INSERT INTO ItemTable (_id, Name, Code, Mrp, Stock, TaxPercent, Unit, CategoryId, ListName, SourceId)
  VALUES (3, 'Biscuits', 'B100', 20, 100, 12, 'Pkt', 2, 'Biscuits', 203);
INSERT INTO ItemTable (_id, Name, Code, Mrp, Stock, TaxPercent, Unit, CategoryId, ListName, SourceId)
  VALUES (4, 'Chips', 'H050', 10, 5, 12, 'Pkt', 2, 'Chips', 204);
INSERT INTO PriceListTable (ItemId, PriceListName, Mrp, Rate, DiscountPercent, DiscountAmount, ListName) VALUES (1, '1', 120, 100, 0, 0, 'Retail');
INSERT INTO PriceListTable (ItemId, PriceListName, Mrp, Rate, DiscountPercent, DiscountAmount, ListName) VALUES (2, '1', 180, 150, 0, 0, 'Retail');
INSERT INTO PriceListTable (ItemId, PriceListName, Mrp, Rate, DiscountPercent, DiscountAmount, ListName) VALUES (3, '1', 20, 16, 0, 0, 'Retail');
INSERT INTO PriceListTable (ItemId, PriceListName, Mrp, Rate, DiscountPercent, DiscountAmount, ListName) VALUES (4, '1', 10, 8, 0, 0, 'Retail');
INSERT INTO Outstanding (CustomerId, Trn, ReferenceId, Series, Vno, BillAmount, BillDate, NoofDays, Balance) VALUES (1, 1, 501, 'INV', 11, 2000, '10/11/2026', 32, 2000);
INSERT INTO Outstanding (CustomerId, Trn, ReferenceId, Series, Vno, BillAmount, BillDate, NoofDays, Balance) VALUES (1, 1, 502, 'INV', 12, 1800, '20/11/2026', 22, 1800);
INSERT INTO Outstanding (CustomerId, Trn, ReferenceId, Series, Vno, BillAmount, BillDate, NoofDays, Balance) VALUES (1, 1, 503, 'INV', 13, 1200, '01/12/2026', 11, 1200);
UPDATE DeviceInfoTable SET OrderSeries = 'SO', SalesReturnSeries = 'SR', ReceiptSeries = 'RC';
