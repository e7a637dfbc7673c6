/*
 * Search fields for BillableAction: name, code and description strings, and a numeric id. IDs is a
 * list field built over that id, for looking up several actions at once.
 */
package com.mellano.ch.api.search;

import com.mellano.ch.api.model.BillableAction;

public class BillableActionSearchCriteria extends SearchCriteria<BillableAction> {

    private static final long serialVersionUID = 1L;

    public static StringField<BillableAction> NAME = new StringField<BillableAction>(BillableAction.class, "NAME", "name");

    public static StringField<BillableAction> CODE = new StringField<BillableAction>(BillableAction.class, "CODE");

    public static StringField<BillableAction> DESCRIPTION = new StringField<BillableAction>(BillableAction.class, "DESCRIPTION", "description");
    
    /**
     * The key here is "ID", not the constant's own name.
     */
    public static LongField<BillableAction> BILLABLE_ACTION_ID = new LongField<BillableAction>(BillableAction.class, "ID");

    public static ListField<BillableAction> IDs = new ListField<BillableAction>(BillableAction.class, "IDs", BILLABLE_ACTION_ID);
}
