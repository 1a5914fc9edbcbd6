/*
 * Describes the input fields of a form tied to an activity. It holds a status code, a message, and
 * a list of DataListEntity items. Each item gives one field's type, length, sort key, title,
 * comment and identifiers. Every accessor only stores or returns a field, and the list getter
 * returns the stored list itself.
 */
package com.pelnoro.starhome.model;

import java.util.List;

public class DataFormModel {
    private int err_code;
    private String err_msg;
    private List<DataListEntity > data_list;

    public void setErr_msg(String err_msg) {
        this.err_msg = err_msg;
    }

    public void setErr_code(int err_code) {
        this.err_code = err_code;
    }

    public void setData_list(List<DataListEntity> data_list) {
        this.data_list = data_list;
    }

    public String getErr_msg() {
        return err_msg;
    }

    public int getErr_code() {
        return err_code;
    }

    public List<DataListEntity> getData_list() {
        return data_list;
    }

    /**
     * Declared without static, so this is an inner class and each instance needs an enclosing
     * DataFormModel. Create it with outer.new DataListEntity(); code that builds these objects by
     * reflection must also supply that outer instance.
     */
    public class DataListEntity {

        /**
         * field_length and sort are Strings, so sorting on sort as text would put "10" before "9".
         * Parse the values first if numeric order is needed.
         */
        private String field_type;
        private String field_length;
        private String sort;
        /**
         * act_id and af_id are kept as text and are not checked here.
         */
        private String act_id;
        private String field_title;
        private String af_id;
        private String field_comment;
        private String field_spell;

        public void setField_type(String field_type) {
            this.field_type = field_type;
        }

        public void setField_length(String field_length) {
            this.field_length = field_length;
        }

        public void setSort(String sort) {
            this.sort = sort;
        }

        public void setAct_id(String act_id) {
            this.act_id = act_id;
        }

        public void setField_title(String field_title) {
            this.field_title = field_title;
        }

        public void setAf_id(String af_id) {
            this.af_id = af_id;
        }

        public void setField_comment(String field_comment) {
            this.field_comment = field_comment;
        }

        public void setField_spell(String field_spell) {
            this.field_spell = field_spell;
        }

        public String getField_type() {
            return field_type;
        }

        public String getField_length() {
            return field_length;
        }

        public String getSort() {
            return sort;
        }

        public String getAct_id() {
            return act_id;
        }

        public String getField_title() {
            return field_title;
        }

        public String getAf_id() {
            return af_id;
        }

        public String getField_comment() {
            return field_comment;
        }

        public String getField_spell() {
            return field_spell;
        }
    }
}
