/*
 * Operations to register and update checkup rules, and to delete one by id.
 */
package com.mellano.ch.api.rule;

import com.mellano.ch.api.model.CheckupRule;

public  interface ICheckupRuleRegister  {
    void register(CheckupRule checkupRuleEntity);

    void update(CheckupRule checkupRuleEntity);

    void delete(Long id);

}
