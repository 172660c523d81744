# sensitive_model_020817.pb: plain-text stand-in sensitive-topic list, not a protobuf. One phrase a line, matched case-insensitively.
funeral
passed away
suicide
self harm
overdose
miscarriage
chemotherapy
