-- ConfigurationTest: balance types, amount types, balance management parameters and product
-- extension amount types with codes prefixed CFG; the test writes and removes them itself.
DELETE FROM ST_BAL_TP_M WHERE BAL_TP_CD LIKE 'CFG%';
DELETE FROM ST_AMT_TP_M WHERE AMT_TP_CD LIKE 'CFG%';
DELETE FROM ST_PD_BAL_MGMT_P WHERE PD_CD LIKE 'CFG%';
DELETE FROM ST_PD_XTN_AMT_TP_M WHERE PD_CD LIKE 'CFG%';

-- institution creation: reference institution CFGR holds settings of products CFGCP1 and CFGCP2;
-- the new institution CFGT has product CFGCP1 only.
DELETE FROM PD_M WHERE INST_CD = 'CFGT' AND PD_CD LIKE 'CFG%';
INSERT INTO PD_M (INST_CD, PD_CD, PD_NM, BIZ_DSCD, PD_TP_CD, PD_TMPLT_CD) VALUES ('CFGT', 'CFGCP1', 'config copy', 'CF', 'CFT', 'CFM');
INSERT INTO ST_PD_BAL_MGMT_P (INST_CD, BIZ_DSCD, PD_TP_CD, PD_TMPLT_CD, PD_CD, AMT_TP_CD, BAL_TP_CD, TRM_HST_MGMT_WAY_CD,
	DAILY_BAL_HST_MGMT_YN, DPST_DT_HST_MGMT_WAY_CD, ADD_SBTRCT_DRCTN_OPSIT_YN, LINK_UPDT_YN) VALUES
 ('CFGR', 'CF', 'CFT', 'CFM', 'CFGCP1', 'CFGA', 'CFGB', '01', 'Y', '00', 'N', 'N'),
 ('CFGR', 'CF', 'CFT', 'CFM', 'CFGCP2', 'CFGA', 'CFGB', '01', 'Y', '00', 'N', 'N');
INSERT INTO ST_PD_XTN_AMT_TP_M (INST_CD, BIZ_DSCD, PD_TP_CD, PD_TMPLT_CD, PD_CD, AMT_TP_CD, ACCTG_PRCS_YN) VALUES
 ('CFGR', 'CF', 'CFT', 'CFM', 'CFGCP1', 'CFGX', 'N'),
 ('CFGR', 'CF', 'CFT', 'CFM', 'CFGCP2', 'CFGX', 'N');
