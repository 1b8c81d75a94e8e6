package com.bokecc.ccdocview;

/**
 * Document server addresses.
 */
public class Config {
    /**
     * 房间课件列表 (room_id, account_id, is_migrate)
     */
    static final String ROOM_DOCS_URL = "https://api.example/api/v1/serve/doc/list";
    /**
     * 删除课件 (doc_id, room_id, account_id, is_migrate)
     */
    static final String DEL_DOC_URL = "https://api.example/api/v1/serve/doc/delete";
}
