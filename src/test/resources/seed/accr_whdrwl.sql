-- Seed of BalWhdrwlOrderTest, all under institution ACR: the deposit-date amounts that withdrawals
-- of deposits ACCR-W1 (general transactions) and ACCR-W2 (on-demand transactions) took.
-- ACCR-W1: withdrawal 20260305/1 reckoned back on 03-03 took 300 of the 03-02 deposit; 20260310/1
-- (cancelled) took 100 of it; 20260312/1 (no reckoning date) took 20 of the 03-05 deposit;
-- 20260320/2 is the withdrawal whose rows the test registers. ACCR-W2: 20260306/1 took 40.
DELETE FROM ST_TX_WHDRWL_ORDER_BAL_H WHERE INST_CD = 'ACR';
DELETE FROM ST_TX_M WHERE INST_CD = 'ACR' AND ARR_ID LIKE 'ACCR-W%';
DELETE FROM ST_DEMAND_TX_M WHERE INST_CD = 'ACR' AND ARR_ID LIKE 'ACCR-W%';

INSERT INTO ST_TX_M (INST_CD, ARR_ID, TX_DT, TX_SEQ_NBR, RCKNG_DT, TX_STS_CD, DPST_WHDRWL_DSCD, TX_AMT) VALUES
 ('ACR', 'ACCR-W1', '20260305', 1, '20260303', '1', '2', 300),
 ('ACR', 'ACCR-W1', '20260310', 1, '20260310', '4', '2', 100),
 ('ACR', 'ACCR-W1', '20260312', 1, '', '1', '2', 20),
 ('ACR', 'ACCR-W1', '20260320', 2, '20260320', '1', '2', 750);
INSERT INTO ST_DEMAND_TX_M (INST_CD, ARR_ID, TX_DT, TX_SEQ_NBR, RCKNG_DT, TX_STS_CD, DPST_WHDRWL_DSCD, TX_AMT) VALUES
 ('ACR', 'ACCR-W2', '20260306', 1, '20260306', '1', '2', 40);
INSERT INTO ST_TX_WHDRWL_ORDER_BAL_H (INST_CD, ARR_ID, TX_DT, TX_SEQ_NBR, BAL_DT, TX_AMT) VALUES
 ('ACR', 'ACCR-W1', '20260305', 1, '20260302', 300),
 ('ACR', 'ACCR-W1', '20260310', 1, '20260302', 100),
 ('ACR', 'ACCR-W1', '20260312', 1, '20260305', 20),
 ('ACR', 'ACCR-W2', '20260306', 1, '20260302', 40);
